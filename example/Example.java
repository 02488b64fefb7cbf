/*
 * Builds a stored object's file name, parses it back into path, class and ID, shows a name with no
 * directory being rejected, and prints the version details.
 */
import Sct.File.NameFile;
import Sct.Serializable;
import Sct.Version;

// Names the file of a stored object, parses the name back, and prints the library's version.
public class Example implements Serializable
{
  public String getClassName() { return "Scan.Result"; }
  public String getUniqueID() { return "RunA.3"; }

  public static void main(String[] args)
   {
     // The dot in the class name becomes "::" here, while the ID keeps its own dot.
     String name=new NameFile(new Example()).getName();
     System.out.println("File: "+name);
     NameFile parsed=new NameFile(name);
     System.out.println("Path: "+parsed.getPath()+", class: "+parsed.getClassName()+", ID: "+parsed.getUniqueID());
     try
      {
        new NameFile("no-slash.1");
      }
     catch (IllegalArgumentException e)
      {
        System.out.println("Rejected: "+e.getMessage());
      }
     System.out.println(Version.instance.getAllInformation());
   }
}
