/*
 * Plain holder of six timeout integers, each zero until assigned.
 */
package configure;

public class ConfigTimeOut
{
    public int toHayes ;
    public int hayes ;
    public int fromHayes ;
    public int scanHayes ;
    public int acquisition ;
    public int version ;
}
