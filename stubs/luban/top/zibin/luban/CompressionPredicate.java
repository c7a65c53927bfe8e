// Stand-in for Luban's CompressionPredicate (top.zibin.luban, JCenter-era, not served): decides
// whether a path is compressed.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
