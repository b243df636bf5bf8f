/*
 * Checks that a Book with no ISBN gives Not set and, for an ISBN seeded with Ann and Bob, prints
 * each author on its own line and returns Yes, leaving the server's process count unchanged.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class BookTest {
  @Test
  public void printsEveryAuthorAndSaysYes() throws Exception {
    int open = boox.BookTest.rows("test-book-1", "Ann", "Bob");
    Book bk = new Book();
    assertEquals("Not set", bk.getAuthor());
    bk.setIsbn("test-book-1");
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      assertEquals("Yes", bk.getAuthor());
    } finally {
      // Restoring System.out in finally stops a failed assertion from leaving later tests writing
      // into the buffer.
      System.setOut(out);
    }
    assertEquals(String.format("Ann%nBob%n"), printed.toString());
    assertEquals(open, boox.BookTest.rows("test-book-1"));
  }
}
