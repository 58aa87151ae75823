package configure;

public class ConfigLevel {
		// All configuration files referenced a level
	public String name = "";
	/**
	 * Both arrays start null, so a level without children must be checked before iterating.
	 */
	public String attributes[] = null;
	public ConfigLevel children[] = null;

}
