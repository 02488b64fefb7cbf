/*
 * Tests that NameFile builds "<dir>/<C++ class>.<ID>" names in the scratch directory, parses them
 * back, and caches that directory until reset.
 */
package Sct.File;

import static org.junit.Assert.*;

import Sct.Serializable;
import org.junit.After;
import org.junit.Test;

public class NameFileTest
{
  /**
   * JUnit makes a new instance per test, so this holds the property as it was before each test.
   */
  private final String saved=System.getProperty("Sct.Scratch.Dir");

  @After
  public void restore()
   {
     // setProperty rejects a null value, so an unset property must be cleared instead.
     if( saved==null ) System.clearProperty("Sct.Scratch.Dir");
     else System.setProperty("Sct.Scratch.Dir",saved);
     NameFile.reset();
   }

  @Test
  public void namesSerializableInScratchDir()
   {
     System.setProperty("Sct.Scratch.Dir","/scratch");
     NameFile.reset();
     NameFile n=new NameFile(new Serializable()
       {
         public String getClassName() { return "Scan.Result"; }
         public String getUniqueID() { return "RunA.3"; }
       });
     assertEquals("/scratch/Scan::Result.RunA.3",n.getName());
     assertEquals("/scratch",n.getPath());
   }

  @Test
  public void parsesNameAndRejectsMismatch()
   {
     // These values need the split at the first dot after the directory: the "::" class form holds
     // no dots, while the ID "RunA.3" keeps its own.
     NameFile n=new NameFile("/some/dir/Scan::Result.RunA.3");
     assertEquals("/some/dir",n.getPath());
     assertEquals("Scan.Result",n.getClassName());
     assertEquals("RunA.3",n.getUniqueID());
     try
      {
        new NameFile("Scan::Result.RunA.3");
        fail();
      }
     catch (IllegalArgumentException e)
      {
      }
   }

  @Test
  public void resetReadsScratchDirAgain()
   {
     System.setProperty("Sct.Scratch.Dir","/one");
     NameFile.reset();
     new NameFile("C","1");
     System.setProperty("Sct.Scratch.Dir","/two");
     // Still "/one": the directory read after the earlier reset stays cached even though the
     // property changed.
     assertEquals("/one",new NameFile("C","1").getPath());
     NameFile.reset();
     assertEquals("/two",new NameFile("C","1").getPath());
   }
}
