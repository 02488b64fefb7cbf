/*
 * Checks how Version parses its tag, both for the shipped tag and for other tags loaded through
 * fresh class copies that each read their own properties file.
 */
package Sct;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import org.junit.Test;

public class VersionTest
{
  @Test
  public void instanceReportsShippedTag()
   {
     Version v=Version.instance;
     assertEquals("SctRodDaq_01_00_Exp",v.getVersionName().trim());
     assertEquals(1,v.getMajorVersion());
     assertEquals(0,v.getMinorVersion());
     // Version combines the parts as major*1000+minor, so 1*1000+0 here and 12*1000+34 below.
     assertEquals(1000,v.getVersion());
     assertNotEquals("No information available",v.getBuildDate());
   }

  // Loads a fresh Sct.Version, with no parent loader, that reads the given tag.
  private static Object load(String tag) throws Exception
   {
     File dir=Files.createTempDirectory("version").toFile();
     new File(dir,"Sct").mkdir();
     Files.write(new File(dir,"Sct/version.properties").toPath(),("Sct.TagName="+tag).getBytes());
     URL classes=Version.class.getProtectionDomain().getCodeSource().getLocation();
     // A null parent stops delegation to the test's own loader, so Sct.Version is defined again
     // and its static instance reads the temporary properties file, which is listed first.
     URLClassLoader loader=new URLClassLoader(new URL[] { dir.toURI().toURL(), classes },null);
     // The result's class differs from the test's own Version, so it is only reached by
     // reflection.
     return loader.loadClass("Sct.Version").getField("instance").get(null);
   }

  private static Object call(Object v,String method) throws Exception
   {
     return v.getClass().getMethod(method).invoke(v);
   }

  @Test
  public void parsesOtherTags() throws Exception
   {
     Object v=load("$Name: SctRodDaq_12_34_Exp $");
     assertEquals(12,call(v,"getMajorVersion"));
     assertEquals(34,call(v,"getMinorVersion"));
     assertEquals(12034,call(v,"getVersion"));
     v=load("$Name: SctRodDaq_12_xx_Exp $");
     assertEquals(12,call(v,"getMajorVersion"));
     // A non-numeric minor part, or one with no "_Exp" suffix after it, yields -1 while the major
     // is still read.
     assertEquals(-1,call(v,"getMinorVersion"));
     v=load("$Name: SctRodDaq_12_34 $");
     assertEquals(12,call(v,"getMajorVersion"));
     assertEquals(-1,call(v,"getMinorVersion"));
   }
}
