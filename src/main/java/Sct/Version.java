/*
 * Holds build and version information as one shared instance, loaded once from the classpath
 * resource Sct/version.properties. The constructor fills the inherited Properties table, derives a
 * version name from the Sct.TagName entry and parses the major and minor numbers out of that name.
 * The getters then read those fields or the loaded keys, and each build getter falls back to a
 * fixed text when its key is absent.
 */
package Sct;

import java.io.IOException;
import java.io.InputStream;

public final class Version extends java.util.Properties
{
  private String version;
  private int majorVersion=-1;
  private int minorVersion=-1;

  static public final Version instance=new Version();

  public String getVersionName() { return version; }
  /**
   * Combines the two numbers, so major 3 and minor 12 give 3012; while both are unparsed it
   * returns -1*1000-1 = -1001.
   */
  public int getVersion() { return majorVersion*1000+minorVersion; }
  public int getMajorVersion() { return majorVersion; }
  public int getMinorVersion() { return minorVersion; }
  public String getBuildSystem() { return getProperty("Sct.BuildSystem", "No information available"); }
  public String getBuildHost() { return getProperty("Sct.BuildHost", "No information available"); }
  public String getBuildDate() { return getProperty("Sct.BuildDate", "No information available"); }
  public String getCmtConfig() { return getProperty("Sct.CmtConfig", "No information available"); }
  public String getOnlineVersion() { return getProperty("Sct.OnlineVersion", "No information available"); }
  public String getRootVersion() { return getProperty("Sct.RootVersion", "No information available"); }
  public String getGccVersion() { return getProperty("Sct.GccVersion", "No information available"); }
  public String getRodDaqVersion() { return getProperty("Sct.RodDaqVersion", "No information available"); }
  public String getDataFlowVersion() { return getProperty("Sct.DataFlowVersion", "No information available"); }


  public String getAllInformation()
    {
      String info=("System version: "+getMajorVersion()+"."+getMinorVersion()+
		   " named "+getVersionName());
      info+="\n\nBuild Information";
      info+="\nBuild System: "+getBuildSystem();
      info+="\nBuild Host: "+getBuildHost();
      info+="\nBuild Date: "+getBuildDate();
      info+="\nCmtConfig: "+getCmtConfig();
      info+="\nRodDaq Version: "+getRodDaqVersion();
      info+="\nDataFlow Version: "+getDataFlowVersion();
      info+="\nOnline Version: "+getOnlineVersion();
      info+="\nRoot Version: "+getRootVersion();
      info+="\nGcc Version: "+getGccVersion();
      return info;
    }

private Version()
  {
     InputStream in=this.getClass().getClassLoader().
	getResourceAsStream("Sct/version.properties");
    if( in!=null )
      {
	try
	  {
	    // A read error is ignored, so any keys loaded before it are kept; the stream is closed in
	    // either case.
	    load(in);
	  }
	catch (IOException e)
	  {
	  }
	finally
	  {
	    try
	      {
		in.close();
	      }
	    catch (IOException e)
	      {
	      }
	  }
      }
    String tag_name=getProperty("Sct.TagName");
    if( tag_name!= null && tag_name.length()>7)
      {
	// Drops the first seven characters and the last character of the tag to form the version name.
	version=tag_name.substring(7,tag_name.length()-1);
	// parse the major and minor version numbers from the '_'-separated version name
	try
	  {
	    // Major is the text from index 10 up to the next underscore, minor the text up to the
	    // underscore after that. A non-numeric or missing part leaves the unparsed numbers at -1.
	    int end=version.indexOf('_',10);
	    // For "SctRodDaq_03_12_Exp", index 10 follows "SctRodDaq_", end is 12 and major is 3;
	    // nextend is 15 and minor is 12. If no underscore follows, indexOf gives -1 and substring
	    // throws, which the catch absorbs.
	    majorVersion=Integer.parseInt(version.substring(10,end));
	    int nextend=version.indexOf('_',end+1);
	    minorVersion=Integer.parseInt(version.substring(end+1,nextend));
	  }
	catch(NumberFormatException | IndexOutOfBoundsException e)
	  {}
      }
    else
      {
        // This fallback name is never parsed, so major and minor stay at -1 and getAllInformation
        // reports "-1.-1".
        version="SctRodDaq_00_00_Exp";
      }
  }
}
