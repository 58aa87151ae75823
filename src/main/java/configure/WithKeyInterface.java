/*
 * Contract for objects that can store and return a string key.
 */
package configure;

public interface WithKeyInterface {
    public void setKey( String key );
    public String getKey(  );
}
