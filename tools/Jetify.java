import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.stream.*;

/**
 * Rewrites the AARs that were built on the old com.android.support libraries to androidx (what Gradle's
 * android.enableJetifier does), as a single-file Java program with jetifier-processor on its class path:
 *   java -cp <jetifier-processor + deps> tools/Jetify.java --aar-list IN --out-list OUT --dir DIR --artifacts g:a,g:a
 * IN is an AAR list written by maven-dependency-plugin:build-classpath; OUT is the same list where every AAR of
 * --artifacts is replaced by its jetified copy in DIR (classes, layouts and manifest rewritten), for tools/AarPrep.java.
 * A copy is made again only when its source AAR or this program changes (stamp next to the copy).
 */
@SuppressWarnings("deprecation")
public class Jetify {
  public static void main(String[] args) throws Exception {
    Map<String, String> opt = new HashMap<>();
    // Arguments are read as "--name value" pairs; an odd trailing argument is dropped, and a
    // repeated name keeps its last value.
    for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    Path dir = Paths.get(opt.get("dir"));
    // Each "group:artifact" becomes a repository path piece, e.g. "com.foo:bar" gives
    // "/com/foo/bar/", so it matches whole directory names in an AAR path.
    List<String> wanted = Arrays.stream(opt.get("artifacts").split("[,\\s]+")).filter(s -> !s.isEmpty())
        .map(ga -> "/" + ga.split(":")[0].replace('.', '/') + "/" + ga.split(":")[1] + "/")
        .collect(Collectors.toList());
    // The hash of this program goes into every stamp, so an edit here redoes all copies; without
    // --self it is empty.
    String self = opt.containsKey("self") && Files.exists(Paths.get(opt.get("self"))) ? sha1(Files.readAllBytes(Paths.get(opt.get("self")))) : "";
    List<String> out = new ArrayList<>();
    Set<FileMapping> todo = new LinkedHashSet<>();
    Map<Path, String> stamps = new HashMap<>();
    Set<String> found = new HashSet<>();
    for (String entry : read(Paths.get(opt.get("aar-list"))).trim().split(File.pathSeparator)) {
      Path aar = Paths.get(entry);
      // Separators are turned into '/' so the patterns also match Windows paths.
      String match = wanted.stream().filter(w -> entry.replace(File.separatorChar, '/').contains(w)).findFirst().orElse(null);
      if (match == null) { out.add(entry); continue; }
      found.add(match);
      Path copy = dir.resolve(aar.getFileName());
      Path stampFile = dir.resolve(aar.getFileName() + ".stamp");
      String stamp = aar + " " + aar.toFile().length() + " " + aar.toFile().lastModified() + " " + self;
      if (!Files.exists(copy) || !Files.exists(stampFile) || !read(stampFile).equals(stamp)) {
        Files.deleteIfExists(copy);
        todo.add(new FileMapping(aar.toFile(), copy.toFile()));
        stamps.put(stampFile, stamp);
      }
      out.add(copy.toString());
    }
    // Every requested artifact must be present in the list, or the run fails.
    for (String w : wanted) if (!found.contains(w)) throw new IllegalStateException("no AAR for " + w + " in " + opt.get("aar-list"));
    if (!todo.isEmpty()) {
      Files.createDirectories(dir);
      Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null);
      p.transform2(todo, true, false);
      // Stamps are written only after the rewrite returns, so a failed run redoes those copies
      // next time.
      for (Map.Entry<Path, String> e : stamps.entrySet()) Files.writeString(e.getKey(), e.getValue());
      System.out.println("[Jetify] " + todo.stream().map(m -> m.getFrom().getName()).collect(Collectors.joining(", ")) + " -> " + dir);
    }
    Path outList = Paths.get(opt.get("out-list"));
    String list = String.join(File.pathSeparator, out);
    // The list is rewritten only when it changed, which keeps its timestamp for later up-to-date
    // checks.
    if (!Files.exists(outList) || !read(outList).equals(list)) { Files.createDirectories(outList.getParent()); Files.writeString(outList, list); }
  }

  static String read(Path p) throws Exception { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

  static String sha1(byte[] b) throws Exception { return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(b)); }
}
