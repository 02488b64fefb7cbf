/*
 * Holds a class name and unique ID, set either directly or by a subclass's parse of a full name;
 * static helpers swap between the dotted and "::" class-name forms.
 */
package Sct;

public abstract class Name
{
  protected String className;
  protected String uniqueID;

  public Name( String name ) throws IllegalArgumentException
   {
     // This runs before the subclass's own field initializers, so parse may only rely on setting
     // className and uniqueID.
     parse(name);
   }

  public Name( String className, String uniqueID )
   {
     this.className=className;
     this.uniqueID=uniqueID;
   }

  public String getClassName()
   {
     return className;
   }

  public String getUniqueID()
   {
     return uniqueID;
   }

  protected abstract void parse(String name) throws IllegalArgumentException;

  // Java form to C++ form, e.g. "Scan.Result" gives "Scan::Result".
  public static String convertToC(String className)
   {
     return className.replace(".","::");
   }

  // C++ form to Java form, e.g. "Scan::Result" gives "Scan.Result".
  public static String convertFromC(String className)
   {
     return className.replace("::",".");
   }
}
