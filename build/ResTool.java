/*
 * Prepares Android resources and classes for a plain Java build and links them with aapt while
 * keeping resource ids equal to those in the checked-in R.java files. main runs every step in
 * order. unpack extracts AAR jars into the class output and AAR res folders into target/aar-res,
 * the app's res is copied to target/app-res, and scanDefined gathers every type/name those folders
 * define. givenIds reads the fixed ids, and each one still defined is written to a public.xml so
 * aapt assigns that exact value. After aapt runs, R.txt is parsed and every pinned id is compared
 * with the linked one, and any mismatch stops the build.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by the pom in generate-sources): unpacks the AARs' classes onto the class path and
 * their resources for aapt, pins the given R.java ids in a public.xml, links the resources with
 * Debian's aapt, and checks that every pinned id in R.txt equals the given one.
 */
public class ResTool {
    /**
     * Packages whose R classes come from GIVEN_R; main keeps them out of --extra-packages and
     * deletes any R.java aapt writes for them.
     */
    static final String[] OWN_PACKAGES = {"com.tordaro.shipmerchant", "com.mirovio.library"};
    /**
     * Paths are relative to the working directory; givenIds reads each file in turn.
     */
    static final String[] GIVEN_R = {"src/main/java/com/tordaro/shipmerchant/R.java", "src/main/java/com/mirovio/library/R.java"};

    public static void main(String[] args) throws Exception {
        // args[0] is the target directory; without it the array access throws and nothing is
        // built.
        Path target = Paths.get(args[0]);
        Path aarRes = target.resolve("aar-res");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // Only main AARs give resources and package names; test AARs only add classes, since the
        // nulls turn off res and manifest handling in unpack.
        unpack(target.resolve("aars/main"), target.resolve("classes"), aarRes, resDirs, packages);
        unpack(target.resolve("aars/test"), target.resolve("test-classes"), null, null, null);

        Path appRes = target.resolve("app-res");
        // app-res is rebuilt each run, so files removed from src/main/res do not linger and the
        // zz_ files are replaced.
        deleteTree(appRes);
        Path src = Paths.get("src/main/res");
        if (Files.isDirectory(src)) copyTree(src, appRes);
        // values must exist because zz_public.xml and zz_ids.xml are written there even when the
        // app has no res folder.
        Files.createDirectories(appRes.resolve("values"));

        Map<String, Long> given = givenIds();
        Map<String, Set<String>> defined = new HashMap<>();
        Set<String> appIdItems = new HashSet<>();
        // appIdItems gathers only ids the app declares itself with an item of type id; AAR folders
        // pass null so their ids are not counted.
        scanDefined(appRes, defined, appIdItems);
        for (Path d : resDirs) scanDefined(d, defined, null);

        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Map<String, Long> pinned = new TreeMap<>();
        // given is a TreeMap, so the entries are written sorted by type/name; a key such as
        // "string/app_name" splits into type "string" and name "app_name", and a name no folder
        // defines is skipped and never checked.
        for (Map.Entry<String, Long> e : given.entrySet()) {
            String[] tn = e.getKey().split("/", 2);
            Set<String> names = defined.getOrDefault(tn[0], Collections.emptySet());
            if (!names.contains(tn[1])) continue;
            pinned.put(e.getKey(), e.getValue());
            // %08x writes the unsigned id as eight hex digits, e.g. 2131034112 becomes 0x7f050000.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tn[0], tn[1], e.getValue()));
            // A pinned id the app does not already declare as an item gets its own declaration in
            // zz_ids.xml, so it is not declared twice.
            if (tn[0].equals("id") && !appIdItems.contains(tn[1])) ids.append("  <item type=\"id\" name=\"").append(tn[1]).append("\"/>\n");
        }
        Files.writeString(appRes.resolve("values/zz_public.xml"), pub.append("</resources>\n").toString());
        Files.writeString(appRes.resolve("values/zz_ids.xml"), ids.append("</resources>\n").toString());

        Path gen = target.resolve("generated-sources/r");
        // Cleared so R.java files of libraries no longer present do not remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path txt = target.resolve("r-txt");
        Files.createDirectories(txt);
        // -m writes R.java under package directories in the -J folder, and --auto-add-overlay lets
        // the extra -S folders add resources the first one lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", appRes.toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        cmd.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(),
                "--output-text-symbols", txt.toString(), "-F", target.resolve("shipmerchant.ap_").toString()));
        // TreeSet order makes the joined list sorted and stable, e.g. "a.b:c.d".
        packages.removeAll(Arrays.asList(OWN_PACKAGES));
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Path assets = Paths.get("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // inheritIO sends aapt's output to the build console; a nonzero exit stops the build
        // before any id is checked.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // aapt also writes R.java for the manifest package; deleting the own ones leaves the
        // checked-in R.java as the only copies compiled.
        for (String own : OWN_PACKAGES) Files.deleteIfExists(gen.resolve(own.replace('.', '/')).resolve("R.java"));

        Map<String, Long> linked = new HashMap<>();
        // A line such as "int string app_name 0x7f050000" gives key "string/app_name" and
        // 2131034112; "int[] styleable" lines fail the first test, and single styleable ints are
        // dropped by type.
        for (String line : Files.readAllLines(txt.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4 && f[0].equals("int") && !f[1].equals("styleable")) linked.put(f[1] + "/" + f[2], Long.decode(f[3]));
        }
        // Both sides are non-negative longs (masked in givenIds, hex-decoded here), so equal ids
        // compare equal; a pinned id missing from R.txt gives null, which fails equals and stops
        // the build.
        for (Map.Entry<String, Long> e : pinned.entrySet()) {
            if (!e.getValue().equals(linked.get(e.getKey())))
                throw new IllegalStateException("id of " + e.getKey() + " is " + linked.get(e.getKey()) + ", given " + e.getValue());
        }
        System.out.println("resources linked, " + pinned.size() + " ids pinned and checked");
    }

    /** Every "type/name" of the given R.java files with its id. */
    static Map<String, Long> givenIds() throws IOException {
        // Sorted, so main writes public entries in a stable order.
        Map<String, Long> ids = new TreeMap<>();
        Pattern cls = Pattern.compile("\\s*public static final class (\\w+)");
        // Values may be decimal, including negative, or hex, with or without final.
        Pattern field = Pattern.compile("\\s*public static (?:final )?int (\\w+) = (-?\\d+|0x[0-9a-fA-F]+);");
        for (String f : GIVEN_R) {
            String type = null;
            for (String line : Files.readAllLines(Paths.get(f))) {
                Matcher m = cls.matcher(line);
                // A class header sets the type for the fields after it until the next header;
                // fields before any header are ignored.
                if (m.lookingAt()) { type = m.group(1); continue; }
                m = field.matcher(line);
                // The mask turns a negative decimal into its unsigned 32-bit value, e.g. -1 gives
                // 4294967295, matching the hex in R.txt; styleable fields are skipped because they
                // are array indices, not ids.
                if (m.lookingAt() && type != null && !type.equals("styleable")) ids.put(type + "/" + m.group(1), Long.decode(m.group(2)) & 0xffffffffL);
            }
        }
        return ids;
    }

    /**
     * string-array is tried before string so it is not read as string, and \b keeps a tag like
     * "<items" from matching item; group 2 holds the attributes up to '>'.
     */
    static final Pattern VALUE = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|array|attr|bool|integer|plurals|fraction|drawable|item|declare-styleable)\\b([^>]*)>");
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    static final Pattern TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");
    /**
     * Ids created by an @+id reference may contain dots.
     */
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([\\w.]+)");

    /** Collects the resources a res folder defines, as type to names. */
    static void scanDefined(Path res, Map<String, Set<String>> defined, Set<String> idItems) throws IOException {
        // A missing folder adds nothing.
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String folder = f.getParent().getFileName().toString();
                // The type is the folder name before its first qualifier, e.g. "drawable-hdpi"
                // gives "drawable" and "values-zh" gives "values".
                String type = folder.split("-")[0];
                String name = f.getFileName().toString();
                boolean xml = name.endsWith(".xml");
                if (!type.equals("values")) {
                    // A file resource is named up to its first dot, e.g. "bg.9.png" gives "bg"; a
                    // name without a dot is used whole.
                    String base = name.substring(0, name.indexOf('.') < 0 ? name.length() : name.indexOf('.'));
                    defined.computeIfAbsent(type, k -> new HashSet<>()).add(base);
                }
                if (!xml) continue;
                String text = Files.readString(f);
                // An @+id in any XML file, not only values, defines an id.
                Matcher m = PLUS_ID.matcher(text);
                while (m.find()) defined.computeIfAbsent("id", k -> new HashSet<>()).add(m.group(1));
                if (!type.equals("values")) continue;
                m = VALUE.matcher(text);
                while (m.find()) {
                    String tag = m.group(1);
                    Matcher n = NAME.matcher(m.group(2));
                    // Tags without a name are skipped, and declare-styleable only yields styleable
                    // entries, which are never pinned.
                    if (!n.find() || tag.equals("declare-styleable")) continue;
                    String rname = n.group(1);
                    // android: names refer to framework resources that this folder does not
                    // define.
                    if (rname.startsWith("android:")) continue;
                    if (tag.equals("item")) {
                        Matcher t = TYPE.matcher(m.group(2));
                        // An item without a type, such as one inside a style, defines nothing;
                        // with one, e.g. type="id" name="x", it counts as id/x.
                        if (!t.find()) continue;
                        tag = t.group(1);
                        if (tag.equals("id") && idItems != null) idItems.add(rname.replace('.', '_'));
                    }
                    // string-array and integer-array both count as array.
                    if (tag.endsWith("-array")) tag = "array";
                    // Dots become underscores, as in R field names, e.g. "Theme.App" gives
                    // "Theme_App".
                    defined.computeIfAbsent(tag, k -> new HashSet<>()).add(rname.replace('.', '_'));
                }
            }
        }
    }

    /** Unpacks each AAR's jars into classes, and its res (made readable by aapt v1) for linking. */
    static void unpack(Path aars, Path classes, Path resOut, List<Path> resDirs, Set<String> packages) throws IOException {
        // Without an aars folder nothing is unpacked and resDirs stays empty.
        if (!Files.isDirectory(aars)) return;
        Files.createDirectories(classes);
        List<Path> list;
        // Sorted by name, so AARs are handled and their res folders passed to aapt in the same
        // order each run; classes from later jars overwrite earlier ones.
        try (Stream<Path> s = Files.list(aars)) { list = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : list) {
            // The AAR name without its extension names its res folder, e.g. "foo.aar" gives
            // aar-res/foo.
            String aarName = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path resDir = resOut == null ? null : resOut.resolve(aarName);
            // Cleared so files from an earlier run of the same AAR do not remain.
            if (resDir != null) deleteTree(resDir);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(e), classes);
                    } else if (resDir != null && n.startsWith("res/")) {
                        // Dropping the "res/" prefix puts "res/values/values.xml" at
                        // values/values.xml inside resDir.
                        Path out = resDir.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // XML is rewritten by fixXml and saved as UTF-8; other files are copied
                        // byte for byte.
                        if (n.endsWith(".xml")) data = fixXml(n, new String(data, "UTF-8")).getBytes("UTF-8");
                        Files.write(out, data);
                    } else if (packages != null && n.equals("AndroidManifest.xml")) {
                        // The manifest's package attribute, collected for --extra-packages.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
            // Only AARs that held a res folder are passed to aapt.
            if (resDir != null && Files.isDirectory(resDir)) resDirs.add(resDir);
        }
    }

    /**
     * Only values and layout files change; any other file comes back as it was.
     */
    static String fixXml(String name, String text) {
        if (name.startsWith("res/values")) {
            // Both the self-closing and the empty-element form become an item, e.g. <id name="x"/>
            // becomes <item type="id" name="x"/>.
            text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // drop a format on an android: attr inside declare-styleable
            text = text.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            // The same drop of format for attrs that list format before name.
            text = text.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
        }
        // In layouts every quoted "@id/ reference becomes "@+id/, so the id is created where it is
        // used.
        if (name.startsWith("res/layout")) text = text.replaceAll("\"@id/", "\"@+id/");
        return text;
    }

    static void unzipJar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Directories, module-info.class and per-version classes under META-INF/versions
                // are skipped.
                if (e.isDirectory() || e.getName().equals("module-info.class") || e.getName().startsWith("META-INF/versions/")) continue;
                Path out = classes.resolve(e.getName());
                Files.createDirectories(out.getParent());
                // Copying from the stream copies only the current entry; REPLACE_EXISTING lets a
                // later jar overwrite an earlier class.
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                // Resolving via toString maps each relative path onto the target tree; walk visits
                // a directory before its children, so parents exist before files are copied.
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children ahead of their parent directory, so each directory is
            // empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
