/*
 * Prepares an Android app build before compilation by collecting library classes, assembling the
 * source root and linking resources. main fixes the order: it clears target/classes, unpacks each
 * main AAR and then each test-only AAR into the class directories, copies the app sources and then
 * the stubs/ sources into target/generated-sources/app, and finally runs aapt2 link. The static
 * fields base and target are set first in main, and every other method reads them. unpackAar feeds
 * its library package names and compiled resource zips into linkResources. linkResources derives
 * stable ids from app/resources, writes the R classes into the same source root, and writes a
 * properties file for the tests.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs in generate-sources: puts each AAR's classes on the class path (target/classes, test-only
 * ones in target/test-classes), copies src/main/java less the pom's out-of-build list into the
 * source root with the stand-ins' sources of stubs/ (each placed by its package), and links the
 * app's and the libraries' resources with aapt2, keeping the ids that app/resources gives and
 * writing an R class for every package that needs one.
 * Usage: java build/Prepare.java BASEDIR R_PACKAGES
 */
public class Prepare {
    /**
     * Passed to aapt2 link with -I so that the app's resources can refer to the platform's
     * attributes and styles.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Maps each class file name under app/resources to the aapt2 resource type that its int fields
     * hold. stableIds reads only the classes listed here.
     */
    static final Map<String, String> TYPES = Map.ofEntries(
            Map.entry("ArrayResources", "array"), Map.entry("Attr", "attr"),
            Map.entry("BoolResources", "bool"), Map.entry("ColorResources", "color"),
            Map.entry("DimenRes", "dimen"), Map.entry("DrawableIds", "drawable"),
            Map.entry("LayoutIds", "layout"), Map.entry("MenuResources", "menu"),
            Map.entry("ResourceIntegers", "integer"), Map.entry("StringResourceIds", "string"),
            Map.entry("StyleIds", "style"), Map.entry("ViewIds", "id"));

    /**
     * Both are absolute: base is the project directory from args[0], and target is base/target.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // The app's classes are compiled afresh each build, so none is left over from a file taken out
        Path classes = target.resolve("classes");
        // The classes directory is deleted and recreated, but test-classes is only created. A
        // stale test class can therefore remain there.
        deleteTree(classes);
        Files.createDirectories(classes);
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        // These lists collect data from main AARs only. Each test AAR gets throwaway lists, so its
        // packages and resources never reach aapt2 link.
        List<String> libPackages = new ArrayList<>();
        List<Path> libRes = new ArrayList<>();
        Set<String> mainAars = new HashSet<>();
        for (Path aar : list(target.resolve("aars/main"))) {
            mainAars.add(aar.getFileName().toString());
            unpackAar(aar, classes, libPackages, libRes);
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            // An AAR file name that is already among the main AARs is skipped, because its classes
            // are already on the main class path.
            if (!mainAars.contains(aar.getFileName().toString())) {
                unpackAar(aar, testClasses, new ArrayList<>(), new ArrayList<>());
            }
        }
        Path sources = target.resolve("generated-sources/app");
        copySources(base.resolve("src/main/java"), sources, outOfBuild());
        copyStubs(base.resolve("stubs"), sources);
        // The optional second argument is a colon-separated list of extra packages that also need
        // an R class. If it is absent, this is an empty string.
        linkResources(sources, libPackages, libRes, args.length > 1 ? args[1] : "");
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory yields an empty list rather than an error. Sorting fixes the unpack
        // order, and because copyTree replaces existing files, a class present in two AARs ends up
        // as the copy from the later name.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /** The pom's out-of-build list: one path under src/main/java per line. */
    static Set<String> outOfBuild() throws IOException {
        // Only the first outOfBuild element is read, non-greedily across lines. Each non-blank
        // line is trimmed and compared with paths relative to src/main/java that use '/'
        // separators, for example "app/Old.java".
        String pom = Files.readString(base.resolve("pom.xml"));
        Matcher m = Pattern.compile("<outOfBuild>(.*?)</outOfBuild>", Pattern.DOTALL).matcher(pom);
        Set<String> out = new HashSet<>();
        if (m.find()) {
            for (String line : m.group(1).split("\n")) {
                if (!line.isBlank()) out.add(line.trim());
            }
        }
        return out;
    }

    static void copySources(Path from, Path to, Set<String> excluded) throws IOException {
        // The output is wiped first, so a source deleted or newly excluded since the last run does
        // not linger.
        deleteTree(to);
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // Separators are normalised to '/' so that entries from the pom match on any
                // platform.
                String rel = from.relativize(p).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path dest = to.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest);
            }
        }
    }

    /** Each stubs/**.java file goes to the directory of the package it declares. */
    static void copyStubs(Path from, Path to) throws IOException {
        // Runs after copySources. REPLACE_EXISTING lets a stub overwrite a copied source with the
        // same package and file name. A stub without a package line lands in the source root.
        if (!Files.isDirectory(from)) return;
        Pattern pkg = Pattern.compile("^package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".java"))::iterator) {
                Matcher m = pkg.matcher(Files.readString(p));
                Path dir = m.find() ? to.resolve(m.group(1).replace('.', '/')) : to;
                Files.createDirectories(dir);
                Files.copy(p, dir.resolve(p.getFileName().toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Merges a tree into another, overwriting files that are already there. A missing source
     * directory is a no-op.
     */
    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path dest = to.resolve(from.relativize(p).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Reverse path order puts each directory's contents before the directory itself, so each
     * delete finds the directory empty.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void unpackAar(Path aar, Path classes, List<String> packages, List<Path> res) throws Exception {
        // Each AAR is extracted once into target/aar/<name>. The .done marker is written last, so
        // a run that fails part way re-extracts everything next time.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar/" + name);
        if (!Files.exists(dir.resolve(".done"))) {
            unzip(Files.newInputStream(aar), dir, e -> true);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                // Jars are merged into one classes directory. The manifest and signature files are
                // left out because they say nothing about the classes and would collide between
                // jars.
                unzip(Files.newInputStream(jar), dir.resolve("classes"),
                        e -> !e.equals("META-INF/MANIFEST.MF") && !e.matches("META-INF/.*\\.(SF|RSA|DSA)"));
            }
            Path resDir = dir.resolve("res");
            // aapt2 compile runs only when res holds at least one regular file.
            if (Files.isDirectory(resDir) && hasFiles(resDir)) {
                run("aapt2", "compile", "--dir", resDir.toString(), "-o", dir.resolve("res.zip").toString());
            }
            Files.writeString(dir.resolve(".done"), "");
        }
        // These steps run even on a cached AAR, so each build gets its classes, its res.zip and
        // its package again.
        copyTree(dir.resolve("classes"), classes);
        if (Files.exists(dir.resolve("res.zip"))) res.add(dir.resolve("res.zip"));
        Path manifest = dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) packages.add(m.group(1));
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    interface Filter { boolean accept(String entry); }

    static void unzip(InputStream in, Path to, Filter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                // An entry whose normalised path falls outside the destination, such as "../x", is
                // skipped.
                Path dest = to.resolve(e.getName()).normalize();
                if (!dest.startsWith(to)) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(zip, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Each field of app/resources with a value, as aapt2's stable-ids lines. */
    static List<String> stableIds(String pkg, List<Path> resDirs) throws IOException {
        // Maps each style name with '.' replaced by '_' to its real dotted name, collected from
        // every values* directory of the library and app resources.
        Map<String, String> styles = new HashMap<>();
        Pattern style = Pattern.compile("<style\\s+name=\"([^\"]+)\"");
        for (Path dir : resDirs) {
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && Files.isRegularFile(f))::iterator) {
                    Matcher sm = style.matcher(Files.readString(p));
                    while (sm.find()) styles.put(sm.group(1).replace('.', '_'), sm.group(1));
                }
            }
        }
        List<String> lines = new ArrayList<>();
        Path dir = base.resolve("src/main/java/app/resources");
        // Matches "int NAME = value;" or a line that starts with "NAME = value;". The value may be
        // decimal or hex.
        Pattern field = Pattern.compile("(?:int\\s+|^\\s*)([A-Za-z_][A-Za-z0-9_]*)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;",
                Pattern.MULTILINE);
        for (Map.Entry<String, String> t : TYPES.entrySet()) {
            Path file = dir.resolve(t.getKey() + ".java");
            if (!Files.exists(file)) continue;
            Matcher m = field.matcher(Files.readString(file));
            while (m.find()) {
                String v = m.group(2);
                // The value is parsed as a long so that hex values above 0x7fffffff also parse.
                long id = v.startsWith("0x") ? Long.parseLong(v.substring(2), 16) : Long.parseLong(v);
                // Keeps only ids whose top byte is 0x7f. For example, 0x7f0b0012 >>> 24 is 0x7f
                // and is kept, while 0x01010000 gives 0x01 and is skipped.
                if ((id >>> 24) != 0x7f) continue;
                // a style field writes '.' as '_': give the name that the resources hold
                String name = t.getValue().equals("style") ? styles.getOrDefault(m.group(1), m.group(1)) : m.group(1);
                // Gives an aapt2 stable-ids line such as "pkg:string/title = 0x7f0f0003", which
                // pins that resource to that id in the link.
                lines.add(String.format("%s:%s/%s = 0x%08x", pkg, t.getValue(), name, id));
            }
        }
        return lines;
    }

    static void linkResources(Path sources, List<String> libPackages, List<Path> libRes, String rPackages)
            throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // The app's manifest package is required, because it names the stable ids and the main R
        // class.
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        String pkg = m.group(1);
        Path res = target.resolve("res");
        Files.createDirectories(res);
        Path stable = res.resolve("stable-ids.txt");
        Path appRes = base.resolve("src/main/res");
        List<Path> resDirs = new ArrayList<>();
        // Each library's res directory sits beside its res.zip. It is scanned only for style
        // names.
        for (Path zip : libRes) resDirs.add(zip.resolveSibling("res"));
        resDirs.add(appRes);
        Files.write(stable, stableIds(pkg, resDirs));
        Path appZip = res.resolve("app.zip");
        // Removing the old zip stops a previous compile from being linked once the app's res
        // directory is empty or gone.
        Files.deleteIfExists(appZip);
        if (Files.isDirectory(appRes) && hasFiles(appRes)) {
            run("aapt2", "compile", "--dir", appRes.toString(), "-o", appZip.toString());
        }
        // Library packages and those from the argument are deduplicated in order. The app's own
        // package is removed because aapt2 already writes its R class.
        Set<String> extra = new LinkedHashSet<>(libPackages);
        for (String p : rPackages.split(":")) if (!p.isBlank()) extra.add(p.trim());
        extra.remove(pkg);
        Path apk = res.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-o", apk.toString(), "-I", FRAMEWORK,
                "--manifest", manifest.toString(), "--auto-add-overlay", "--no-version-vectors",
                "--stable-ids", stable.toString(), "--java", sources.toString(),
                "--extra-packages", String.join(":", extra)));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // Libraries come first and the app's zip last, so the app's resources override library
        // resources of the same name. --auto-add-overlay lets overlays add new names as well.
        for (Path zip : libRes) cmd.addAll(List.of("-R", zip.toString()));
        if (Files.exists(appZip)) cmd.addAll(List.of("-R", appZip.toString()));
        run(cmd.toArray(new String[0]));
        // Writes the manifest path, resource package path and app package into a properties file
        // on the test class path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + pkg + "\n");
    }

    static void run(String... cmd) throws Exception {
        // The tool's output goes to this process's console. A non-zero exit throws with the full
        // command line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}
