/*
 * Looks up a book's author by ISBN through JDBC and returns it as text; setIsbn must run first,
 * and each getAuthor call opens and closes its own connection.
 */
package boox;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class Book {
  String Isbn = null;
  public void setIsbn(String v) {
    Isbn = v;
  }
  public String getAuthor() {
    // Returned unchanged when the query yields no row.
    String rval = "author(s) not entered in our database";
    if (Isbn == null) return "Not set";
    Connection conn = null;
    try {
      Class.forName("org.gjt.mm.mysql.Driver").newInstance();
// The library.url system property, when set, replaces the built-in default URL.
conn = DriverManager.getConnection (
                    System.getProperty("library.url", "jdbc:mysql://192.168.200.188/library?user=DB_USER&password=DB_PASSWORD"));
 String s = "Select authorfull from books where isbn = ?"; 
PreparedStatement stmt = conn.prepareStatement(s);
stmt.setString(1, Isbn);
ResultSet rs = stmt.executeQuery(); 
// the last matching row wins
while (rs.next()) {
 rval = rs.getString("authorfull");
} 
        return rval;
      } catch (Exception e) {
      // A missing driver or connection failure returns the exception text as though it were the
      // author.
      return e.toString();
      } finally {
      try { if (conn != null) conn.close(); } catch (Exception e) {}
      }

  }
  public static void main(String s[]) {
    Book bk = new Book();
    bk.setIsbn("0-596-00283-1");
    String au = bk.getAuthor();
    System.out.println(au);    
  }
}
