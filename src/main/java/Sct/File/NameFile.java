/*
 * Maps between a file path and a name made of a class name and unique ID, laid out as
 * "path/className.uniqueID". Built from a class name and ID, it uses the scratch directory as its
 * path and assembles the file name. parse goes the other way, splitting a full name with a regex
 * into path, class name and ID. The default directory and the pattern are static caches shared by
 * all instances, filled on first use and cleared together by reset.
 */
package Sct.File;

import Sct.Name;
import Sct.Serializable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameFile extends Name
{
  private String path;
  private String fileName;
  private static String defaultPath;
  private static Pattern fileNamePattern;

  public NameFile( Serializable object )
   {
     this(object.getClassName(),object.getUniqueID());
   }

  public NameFile( String name ) throws IllegalArgumentException
   {
     super(name);
     // Keeps the given string unchanged as the file name; this constructor does not assemble it
     // from parts.
     fileName=name;
   }
  
  public String getName()
   {
     return fileName;
   }

  public String getPath()
   {
     return path;
   }

  public NameFile(String className,String uniqueID)
    {
      super(className,uniqueID);
      // path must be set before construct, which reads it through getPath.
      path = getDefaultPath();
      construct();
    }


  // clears the cached pattern and default path
  public static void reset()
   {
     fileNamePattern=null;
     defaultPath=null;
   }

   protected void parse(String name) throws IllegalArgumentException
    {
      try
       {
	 Matcher m = getPattern().matcher(name);
	 // A mismatch shows up only when group is first called, which throws IllegalStateException;
	 // the catch below turns that into IllegalArgumentException.
	 m.matches();
	 int i=1;
	 path            = m.group(i++);
	 className       = Name.convertFromC( m.group(i++) );
	 uniqueID        = m.group(i++);
       }
      catch (IllegalStateException e)
        {
          IllegalArgumentException ee = 
            new IllegalArgumentException("NameFile cannot parse File name - doesn't match expected format: "+name);
          ee.initCause(e);
          throw ee;
        }
      catch (IndexOutOfBoundsException e)
        {
          IllegalStateException ee = 
            new IllegalStateException("NameFile internal error - regex does have expected number of groups.  Name: "+name);
          ee.initCause(e);
          throw ee;
        }

    }

  private static String getDefaultPath()
    {
      if (defaultPath == null )
        {
          defaultPath=System.getProperty("Sct.Scratch.Dir","/tmp");
        }
      return defaultPath;
    }

  private void construct()
    {
       fileName = getPath() + '/' + Name.convertToC(className) + "." + uniqueID;
    }

  private static Pattern getPattern() 
   {
     if( fileNamePattern == null )
      {
        // Group 1 is greedy, so the path ends at the last slash that still allows a match, while
        // group 2 stops at the first dot. For "/tmp/a/Foo.1.2" this gives path "/tmp/a", class
        // "Foo" and ID "1.2".
        fileNamePattern = Pattern.compile(
                                          // "(path)/(class name).(unique id)"
                                     /* 1 */ "(.*)/" +
                                     /* 2 */ "([\\S&&[^.]]*)" + 
                                     /* 3 */ "\\.(.*)" 
                                    );
      }
     return fileNamePattern;
   }

}
