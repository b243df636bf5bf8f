/*
 * Looks up a book by ISBN through JDBC and prints each matching author row to standard output;
 * setIsbn must run first, and every getAuthor call opens and closes its own connection.
 */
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
    if (Isbn == null) return "Not set";
    Connection conn = null;
    try {
      Class.forName("org.gjt.mm.mysql.Driver").newInstance();
conn = DriverManager.getConnection (
                    System.getProperty("library.url", "jdbc:mysql://192.168.200.188/library?user=DB_USER&password=DB_PASSWORD"));
 String s = "Select authorfull from books where isbn = ?"; 
PreparedStatement stmt = conn.prepareStatement(s);
stmt.setString(1, Isbn);
ResultSet rs = stmt.executeQuery(); 
while (rs.next()) {
 System.out.println(rs.getString("authorfull"));
} 
        // Returns "Yes" even when no row matched; any failure returns the exception text instead
        // of throwing.
        return "Yes";
      } catch (Exception e) {
      return e.toString();
      } finally {
      // Close errors are swallowed so they cannot replace the value already being returned.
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
