/*
 * Supplies the class name and unique ID that name a stored object.
 */
package Sct;

// Implemented by the library's caller for each object it stores.
public interface Serializable
{
  String getClassName();
  String getUniqueID();
}
