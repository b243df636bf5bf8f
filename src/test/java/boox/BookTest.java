/*
 * Seeds a local MySQL books table per ISBN, then checks what Book returns: Not set before an ISBN,
 * the last of several authors, a fixed message when none are stored, and error text when the URL
 * is bad. Each test compares server process counts before and after to show lookups leave nothing
 * open.
 */
package boox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import org.junit.Test;

public class BookTest {
  public static final String URL = "jdbc:mysql://localhost/library?user=root";

  /** Sets library.url locally, leaves exactly these rows under the ISBN and counts connections. */
  public static int rows(String isbn, String... authors) throws Exception {
    System.setProperty("library.url", URL);
    Connection conn = DriverManager.getConnection(URL);
    PreparedStatement stmt = conn.prepareStatement("delete from books where isbn = ?");
    stmt.setString(1, isbn);
    stmt.executeUpdate();
    stmt = conn.prepareStatement("insert into books (isbn, authorfull) values (?, ?)");
    for (String author : authors) {
      stmt.setString(1, isbn);
      stmt.setString(2, author);
      stmt.executeUpdate();
    }
    Thread.sleep(200);
    // The count includes this method's own still-open connection, so repeated calls are
    // comparable.
    ResultSet rs = conn.createStatement().executeQuery("select count(*) from information_schema.processlist");
    rs.next();
    int open = rs.getInt(1);
    conn.close();
    return open;
  }

  @Test
  public void givesLastAuthorOrNotEntered() throws Exception {
    int open = rows("test-boox-1", "Ann", "Bob");
    Book bk = new Book();
    assertEquals("Not set", bk.getAuthor());
    bk.setIsbn("test-boox-1");
    assertEquals("Bob", bk.getAuthor());
    assertEquals(open, rows("test-boox-none"));
    bk.setIsbn("test-boox-none");
    assertEquals("author(s) not entered in our database", bk.getAuthor());
  }

  @Test
  public void failureComesBackAsText() throws Exception {
    int open = rows("test-boox-none");
    // A nonexistent schema makes the lookup fail, and the test expects the schema name in the
    // returned text instead of a thrown exception.
    System.setProperty("library.url", "jdbc:mysql://localhost/no_such_library?user=root");
    Book bk = new Book();
    bk.setIsbn("test-boox-1");
    assertTrue(bk.getAuthor().contains("no_such_library"));
    // The mysql schema exists but has no books table, so the message should name that table.
    System.setProperty("library.url", "jdbc:mysql://localhost/mysql?user=root");
    assertTrue(bk.getAuthor().contains("books"));
    assertEquals(open, rows("test-boox-none"));
  }
}
