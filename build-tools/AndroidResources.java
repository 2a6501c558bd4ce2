/*
 * Prepares Android libraries and resources for a plain Java build and test run. It reads AAR path
 * lists from the target directory. It returns early when a SHA-256 fingerprint of the inputs
 * matches the stored stamp and the outputs exist. Otherwise it unpacks AAR class files, copies the
 * app and library res trees while rewriting their XML into one shared set of ids, writes those ids
 * as a values file, and runs one aapt package command that emits R sources and a resource archive.
 * The stamp is written only after the properties file.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step run by Maven (exec plugin) before compiling: puts the classes of each AAR on the class
 * path, runs Debian's aapt over the app's and the libraries' resources to make the R classes and
 * the compiled resources, and writes the config that tells Robolectric where they are.
 *
 * Usage: java build-tools/AndroidResources.java target=DIR frameworkRes=APK package=PKG
 */
public class AndroidResources {

    static final Pattern FORWARD_ID = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    /**
     * Each argument is split at its first '=', so "target=a=b" stores target → "a=b". A repeated
     * key keeps its last value, and an argument with no '=' makes substring throw.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            opts.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        // Made absolute so a bare relative argument still has a parent; with target=/p/target the
        // project base is /p and app sources are read from /p/src/main.
        Path target = Paths.get(opts.get("target")).toAbsolutePath();
        Path base = target.getParent();
        Path frameworkRes = Paths.get(opts.get("frameworkRes"));
        String appPackage = opts.get("package");

        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        // A mutable copy, because removeAll drops every AAR that is also a main dependency; such a
        // library is unpacked only into classes, never again into test-classes.
        List<Path> testAars = new ArrayList<>(readList(target.resolve("aars-test.txt")));
        testAars.removeAll(mainAars);
        Path appRes = base.resolve("src/main/res");
        Path appManifest = base.resolve("src/main/AndroidManifest.xml");

        Path work = target.resolve("android");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(target.resolve("tmp"));

        // The script's own path is resolved against the working directory, so editing this file
        // also forces a rebuild.
        String fingerprint = fingerprint(mainAars, testAars, appRes, appManifest,
                Paths.get("build-tools/AndroidResources.java"));
        Path stamp = work.resolve("fingerprint");
        // Skipping needs all three: a matching stamp, an existing classes directory and existing
        // generated R sources. Deleting either output directory forces a full run even if no input
        // changed.
        if (Files.exists(stamp) && Files.readString(stamp).equals(fingerprint)
                && Files.exists(target.resolve("classes")) && Files.exists(gen)) {
            System.out.println("Android resources are up to date");
            return;
        }
        // Old copies are removed first so resources or R classes from a library that left the list
        // cannot linger; target/classes is not cleared, its files are only overwritten.
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(work);
        Files.createDirectories(gen);

        for (Path aar : mainAars) unpackClasses(aar, target.resolve("classes"));
        for (Path aar : testAars) unpackClasses(aar, target.resolve("test-classes"));

        // The app's res comes first: the first -S wins in aapt.
        List<Path> resDirs = new ArrayList<>();
        // Insertion-ordered and duplicate-free, so an id referenced in many layouts is declared
        // once, in first-seen order, app files before libraries.
        Set<String> ids = new LinkedHashSet<>();
        Path appResCopy = work.resolve("res/app");
        copyRes(appRes, appResCopy, ids);
        // Added even when the app has no res directory, because the generated id values file is
        // written inside it further down.
        resDirs.add(appResCopy);
        Set<String> extraPackages = new LinkedHashSet<>();
        // Counter for lib0, lib1 and so on; it advances for every main AAR, with or without
        // resources, so a folder name follows the AAR's position in the list.
        int n = 0;
        for (Path aar : mainAars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                Path dest = work.resolve("res/lib" + (n++));
                boolean hasRes = extractRes(zip, dest, ids);
                if (hasRes) resDirs.add(dest);
                ZipEntry rtxt = zip.getEntry("R.txt");
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                // A library's package joins extraPackages only if it ships an R.txt whose size is
                // not 0 and a manifest; a size of -1 (unknown) also passes. The app's own package
                // is skipped so it is not listed twice.
                if (rtxt != null && rtxt.getSize() != 0 && manifest != null) {
                    Matcher m = PACKAGE.matcher(read(zip, manifest));
                    if (m.find() && !m.group(1).equals(appPackage)) extraPackages.add(m.group(1));
                }
            }
        }
        // aapt 1 refuses forward @id references: declare every referenced id once.
        Path idValues = appResCopy.resolve("values/zz_build_ids.xml");
        Files.createDirectories(idValues.getParent());
        StringBuilder idXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // One item line per collected name; with ids {title, list} the file holds two item lines.
        for (String id : ids) idXml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idValues, idXml.append("</resources>\n").toString());

        // aapt -M only accepts a file named AndroidManifest.xml.
        Path manifest = work.resolve("AndroidManifest.xml");
        String manifestText = Files.readString(appManifest);
        // The check is textual: any occurrence of <uses-sdk leaves the manifest as is. Otherwise
        // the element goes right after the first <manifest …> tag, which $1 puts back unchanged.
        if (!manifestText.contains("<uses-sdk")) {
            manifestText = manifestText.replaceFirst("(<manifest[^>]*>)",
                    "$1\n    <uses-sdk android:minSdkVersion=\"21\" android:targetSdkVersion=\"34\"/>");
        }
        Files.writeString(manifest, manifestText);

        Path apk = work.resolve("resources.ap_");
        // -f overwrites existing output, -m places R.java in package directories under -J, and
        // --auto-add-overlay lets later -S directories add resources absent from earlier ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes.toString(), "-J", gen.toString(),
                "-F", apk.toString()));
        // The -S order repeats resDirs: app copy first, then libraries in the order of
        // aars-main.txt.
        for (Path dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // Colon-joined, so two libraries give "com.a:com.b" and aapt also writes an R class under
        // each of those packages.
        if (!extraPackages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", extraPackages));
        }
        // inheritIO sends aapt's output to this console. A non-zero exit throws before the
        // properties file and stamp are written, so the next run tries again.
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        if (process.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Written under test-classes so it sits on the test class path; its paths are absolute
        // because they derive from the absolute target.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + appPackage + "\n");
        Files.writeString(stamp, fingerprint);
    }

    /**
     * A missing or blank list file means no AARs. Otherwise the text is split on the platform path
     * separator, so "a.aar:b.aar" on Unix gives two paths.
     */
    static List<Path> readList(Path file) throws IOException {
        if (!Files.exists(file)) return new ArrayList<>();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return new ArrayList<>();
        return Stream.of(text.split(java.io.File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static String read(ZipFile zip, ZipEntry entry) throws IOException {
        try (InputStream in = zip.getInputStream(entry)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void unpackClasses(Path aar, Path dest) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                String name = entry.getName();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // A nested jar cannot be opened in place, so it is copied to a temporary file
                    // in dest's parent and deleted once its classes are out.
                    Path jar = Files.createTempFile(dest.getParent(), "aar", ".jar");
                    try (InputStream in = zip.getInputStream(entry)) {
                        Files.copy(in, jar, StandardCopyOption.REPLACE_EXISTING);
                    }
                    try (ZipFile classes = new ZipFile(jar.toFile())) {
                        for (ZipEntry c : java.util.Collections.list(classes.entries())) {
                            if (c.isDirectory() || !c.getName().endsWith(".class")) continue;
                            Path out = dest.resolve(c.getName());
                            Files.createDirectories(out.getParent());
                            try (InputStream in = classes.getInputStream(c)) {
                                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                    Files.delete(jar);
                }
            }
        }
    }

    /**
     * Copies each res/ entry to dest with the four-character res/ prefix cut, so res/layout/a.xml
     * becomes dest/layout/a.xml. XML passes through fix first. Returns whether any file was
     * written.
     */
    static boolean extractRes(ZipFile zip, Path dest, Set<String> ids) throws IOException {
        boolean any = false;
        for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
            String name = entry.getName();
            if (!name.startsWith("res/") || entry.isDirectory()) continue;
            Path out = dest.resolve(name.substring(4));
            Files.createDirectories(out.getParent());
            try (InputStream in = zip.getInputStream(entry)) {
                byte[] data = in.readAllBytes();
                if (name.endsWith(".xml")) data = fix(new String(data, StandardCharsets.UTF_8), ids).getBytes(StandardCharsets.UTF_8);
                Files.write(out, data);
            }
            any = true;
        }
        return any;
    }

    /**
     * Mirrors the app's res tree into the work copy, rewriting XML through fix and copying other
     * files unchanged; a missing source directory copies nothing and adds no ids.
     */
    static void copyRes(Path from, Path to, Set<String> ids) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(file).toString());
                Files.createDirectories(out.getParent());
                if (file.toString().endsWith(".xml")) {
                    Files.writeString(out, fix(Files.readString(file), ids));
                } else {
                    Files.copy(file, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Rewrites what aapt 1 rejects, and collects every referenced id. */
    static String fix(String xml, Set<String> ids) {
        // Turns <id name="x"/> into <item type="id" name="x"/>.
        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // These two strip format from attr declarations of android: attributes in either attribute
        // order: both <attr name="android:text" format="string"> and <attr format="string"
        // name="android:text"> become <attr name="android:text">.
        xml = xml.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
        // Each match adds its name to the shared set, so android:id="@+id/title" adds title.
        Matcher m = FORWARD_ID.matcher(xml);
        while (m.find()) {
            if (!m.group(0).startsWith("@android")) ids.add(m.group(1));
        }
        return xml;
    }

    /**
     * Hashes each file's path plus, if it exists, its size and modification time; contents are not
     * read, so touching a file forces a rebuild. App res files are sorted so walk order cannot
     * change the result.
     */
    static String fingerprint(List<Path> mainAars, List<Path> testAars, Path appRes, Path manifest, Path self)
            throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        List<Path> files = new ArrayList<>();
        files.addAll(mainAars);
        files.addAll(testAars);
        files.add(manifest);
        files.add(self);
        if (Files.isDirectory(appRes)) {
            try (Stream<Path> walk = Files.walk(appRes)) {
                walk.filter(Files::isRegularFile).sorted().forEach(files::add);
            }
        }
        for (Path file : files) {
            digest.update(file.toString().getBytes(StandardCharsets.UTF_8));
            if (Files.exists(file)) {
                digest.update(Long.toString(Files.size(file)).getBytes(StandardCharsets.UTF_8));
                digest.update(Long.toString(Files.getLastModifiedTime(file).toMillis()).getBytes(StandardCharsets.UTF_8));
            }
        }
        StringBuilder hex = new StringBuilder();
        // Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters.
        for (byte b : digest.digest()) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /**
     * Deletes bottom-up: reverse path order puts a/b/c before a/b and a, so each directory is
     * empty when deleted. A missing directory is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            for (Path p : walk.sorted(java.util.Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
