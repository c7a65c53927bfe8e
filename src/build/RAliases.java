import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Rewrites the R classes that aapt 1 wrote (it writes every resource into every package's R).
 * The app's R keeps its fields, its classes made non-final; every other package's R.T becomes an
 * empty subclass of the app's R.T, so library bytecode still links through inherited fields.
 * Packages given with a prefix get their own names back: the app resource T.prefix_X is X in
 * that package's R (a field that hides the app's X), and a styleable attr prefix_S_prefix_X is
 * the index X. In every R, an index S_X of a styleable S whose attr has a short name X is also
 * reachable as X, the name the code uses.
 *
 * Run: java src/build/RAliases.java target/generated-sources/r com.app.pkg lib.pkg=prefix_ ...
 */
public class RAliases {
    static final Pattern CLASS = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL);
    static final Pattern FIELD = Pattern.compile("public static (?:final )?(int(?:\\[\\])?) (\\w+)\\s*=");
    static final Pattern SHORT = Pattern.compile("[A-Za-z][A-Za-z0-9]?");

    public static void main(String[] args) throws IOException {
        Path dir = Path.of(args[0]);
        String app = args[1];
        Map<String, String> prefixes = new LinkedHashMap<>();
        for (int i = 2; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            prefixes.put(kv[0], kv[1]);
        }
        Path appR = dir.resolve(app.replace('.', '/')).resolve("R.java");
        String appSrc = Files.readString(appR);
        // type -> (field -> java type)
        Map<String, Map<String, String>> fields = new LinkedHashMap<>();
        Matcher cm = CLASS.matcher(appSrc);
        while (cm.find()) {
            Map<String, String> f = new LinkedHashMap<>();
            Matcher fm = FIELD.matcher(cm.group(2));
            while (fm.find()) f.put(fm.group(2), fm.group(1));
            fields.put(cm.group(1), f);
        }
        // the app's R: non-final classes, short index aliases appended to styleable
        StringBuilder out = new StringBuilder();
        cm = CLASS.matcher(appSrc);
        int last = 0;
        while (cm.find()) {
            out.append(appSrc, last, cm.start());
            String type = cm.group(1);
            out.append("public static class ").append(type).append(" {").append(cm.group(2));
            if (type.equals("styleable")) {
                for (String[] a : indexAliases(fields.get(type), "")) {
                    out.append("\n        public static int ").append(a[0]).append(" = ").append(a[1]).append(";");
                }
            }
            out.append("\n    }");
            last = cm.end();
        }
        out.append(appSrc.substring(last));
        Files.writeString(appR, out.toString());

        List<Path> others = new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir)) {
            s.filter(p -> p.getFileName().toString().equals("R.java") && !p.equals(appR)).forEach(others::add);
        }
        for (Path p : others) {
            String src = Files.readString(p);
            Matcher pm = Pattern.compile("package ([\\w.]+);").matcher(src);
            if (!pm.find()) continue;
            String pkg = pm.group(1);
            String prefix = prefixes.get(pkg);
            StringBuilder r = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> t : fields.entrySet()) {
                String type = t.getKey();
                r.append("    public static final class ").append(type).append(" extends ").append(app).append(".R.").append(type).append(" {");
                if (prefix != null) {
                    Map<String, String> f = t.getValue();
                    Set<String> own = new LinkedHashSet<>();
                    for (Map.Entry<String, String> e : f.entrySet()) {
                        String name = e.getKey();
                        if (!name.startsWith(prefix)) continue;
                        String local = name.substring(prefix.length());
                        if (type.equals("styleable") && e.getValue().equals("int")) {
                            // prefix_S_prefix_X, the index of attr prefix_X in styleable prefix_S, is X;
                            // prefix_S_X (an attr without the prefix) stays S_X
                            int cut = local.indexOf("_" + prefix);
                            if (cut >= 0 && f.containsKey(prefix + local.substring(0, cut))) {
                                local = local.substring(cut + 1 + prefix.length());
                            }
                        }
                        if (!own.add(local)) continue;
                        r.append("\n        public static ").append(e.getValue()).append(" ").append(local)
                                .append(" = ").append(app).append(".R.").append(type).append(".").append(name).append(";");
                    }
                }
                r.append("\n    }\n");
            }
            r.append("}\n");
            Files.writeString(p, r.toString());
        }
    }

    /** Index S_X of a styleable S (an int[] field) whose attr X is short and named by no other field. */
    static List<String[]> indexAliases(Map<String, String> f, String prefix) {
        Map<String, List<String>> byAttr = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : f.entrySet()) {
            if (!e.getValue().equals("int[]")) continue;
            String s = e.getKey();
            for (Map.Entry<String, String> g : f.entrySet()) {
                String n = g.getKey();
                if (!g.getValue().equals("int") || !n.startsWith(s + "_")) continue;
                String x = n.substring(s.length() + 1);
                if (SHORT.matcher(x).matches() && !f.containsKey(x)) byAttr.computeIfAbsent(x, k -> new ArrayList<>()).add(n);
            }
        }
        List<String[]> out = new ArrayList<>();
        byAttr.forEach((x, ns) -> { if (ns.size() == 1) out.add(new String[]{x, ns.get(0)}); });
        return out;
    }
}
