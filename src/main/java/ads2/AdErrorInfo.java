/*
 * Describes a reported ad error by its code, argument list and domain.
 */
package ads2;

public interface AdErrorInfo {

    public Enum getErrorCode();

    public Object[] getArgs();

    public String getDomain();
}
