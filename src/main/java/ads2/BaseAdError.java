/*
 * Holds an error code, message and format args. The code is stored as a plain Enum, and the
 * message has no getter here, only subclass access.
 */
package ads2;

public class BaseAdError implements AdErrorInfo {

    private Enum errorCode;
    protected String message;
    protected Object[] args;

    public BaseAdError(AdErrorCode errorCode, String message, Object... args) {
        this.errorCode = errorCode;
        this.message = message;
        this.args = args;
    }

    public Enum getErrorCode() {
        return errorCode;
    }

    public Object[] getArgs() {
        return args;
    }

    public String getDomain() {
        return null;
    }
}
