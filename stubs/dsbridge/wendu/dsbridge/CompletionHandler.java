// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, JitPack-only, not served): how a
// native method called from the page returns its result later.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    /** Returns [value] to the page. */
    void complete(T value);
}
