/*
 * Callback the configuration threads invoke when finished, passing their progress bar.
 */
package mtc;

public interface AfterConfigureInterface
{
    public void postConfigure(ConfigProgressBar progressbar);
}
