/*
 * Subclasses inherit a public, mutable status string that stays null until something sets it.
 */
package response;

/** Base of the weather API's beans that carry the answer's status. */
public class BaseResponse {
    public String status;
}
