// Runs in gmavenplus-plugin (phase generate-sources). Bound variables: project, session, log.
//
// 1. Transitive AAR resolution: AAR dependencies are declared in the POM with <type>aar</type> and a
//    wildcard exclusion (Google's POMs often reference AARs without <type>aar</type>, so Maven would look
//    for a .jar that does not exist). Here the full graph below those AARs is collected with Maven's own
//    resolver (POMs only, dependencyManagement applied), flattened Gradle-style (highest version wins per
//    groupId:artifactId), and each node is downloaded as .aar (or .jar when no .aar exists).
// 2. Every AAR is unpacked to target/aar/...; its classes.jar (+ libs/*.jar) replaces it on the compile,
//    test and runtime class paths (project.setResolvedArtifacts, no re-resolution happens afterwards).
// 3. aapt2 (Debian) compiles src/main/res + every AAR's res into R.java for the app package and all
//    library packages (--extra-packages) and into a resources .apk for Robolectric.
// 4. Robolectric config: com/android/tools/test_config.properties and robolectric-deps.properties.

import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.RepositorySystemSession
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency as ADependency
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.artifact.DefaultArtifact as AArtifact
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.apache.maven.model.Resource
import java.util.zip.ZipFile

def t0 = System.currentTimeMillis()
File basedir = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
def props = project.properties


// ---------- 0. sources: src/main/java less the files that build/excluded.txt names (globs) ----------
// build/excluded.txt lists what stays out of the build; the rest is copied to
// target/src-included, which replaces src/main/java as a compile source root. stubs/java joins it.
File srcJava = new File(basedir, 'src/main/java')
File included = new File(target, 'src-included')
def fs = java.nio.file.FileSystems.default
def excl = new File(basedir, 'build/excluded.txt').readLines()*.replaceAll(/#.*/, '')*.trim().findAll { it }
def matchers = excl.collect { fs.getPathMatcher('glob:' + it) }
included.deleteDir()
// classes of files that have since left the build must not linger: compile from scratch every time
new File(project.build.outputDirectory).deleteDir()
int kept = 0, left = 0
srcJava.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcJava.toPath().relativize(f.toPath())
    if (matchers.any { it.matches(rel) }) { left++; return }
    File out = new File(included, rel.toString()); out.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), out.toPath()); kept++
}
project.compileSourceRoots.remove(srcJava.path)
project.addCompileSourceRoot(included.path)
File stubsJava = new File(basedir, 'stubs/java')
if (stubsJava.isDirectory()) project.addCompileSourceRoot(stubsJava.path)
File stubsServer = new File(basedir, 'stubs/server')
if (stubsServer.isDirectory()) project.addTestCompileSourceRoot(stubsServer.path)
log.info("[sources] compiling ${kept} of the ${kept + left} files of src/main/java (${left} left out by build/excluded.txt)")

RepositorySystem repoSystem = session.container.lookup(RepositorySystem)
RepositorySystemSession baseSession = session.repositorySession
def remotes = project.remoteProjectRepositories
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')


// ---------- 1. collect the graph below every direct AAR dependency ----------
def directAars = project.dependencies.findAll { it.type == 'aar' }
def managed = []
(project.dependencyManagement?.dependencies ?: []).each { d ->
    ['jar', 'aar'].each { ext ->
        managed << new ADependency(new AArtifact(d.groupId, d.artifactId, d.classifier ?: '', ext, d.version), d.scope)
    }
}
def collectSession = new DefaultRepositorySystemSession(baseSession)
collectSession.setDependencyGraphTransformer(null)   // keep the dirty graph; we pick versions ourselves

def req = new CollectRequest()
req.setRootArtifact(new AArtifact(project.groupId, project.artifactId, 'pom', project.version))
// one request with the AARs as first-level dependencies: Maven's dependency manager applies
// dependencyManagement from depth 2 on, exactly as for a project's own transitive dependencies
directAars.each { d ->
    req.addDependency(new ADependency(new AArtifact(d.groupId, d.artifactId, d.classifier ?: '', 'aar', d.version), d.scope ?: 'compile'))
}
req.setRepositories(remotes)
req.setManagedDependencies(managed)
def collectRoot = repoSystem.collectDependencies(collectSession, req).root

// Gradle-like selection on the dirty graph: highest version per groupId:artifactId, iterated so that
// dependencies reachable only through versions that lost are dropped again.
def select = { List<DependencyNode> tops ->
    Map chosen = null
    Map found = null
    for (int iter = 0; iter < 10; iter++) {
        found = new LinkedHashMap()
        tops.each { DependencyNode top ->
            def seen = new HashSet()
            def walk
            walk = { DependencyNode n ->
                def a = n.artifact
                if (n != top) {
                    if (n.dependency?.scope in ['test', 'provided', 'system']) return
                    if (n.dependency?.optional) return
                }
                def key = "${a.groupId}:${a.artifactId}".toString()
                def f = found[key]
                if (f == null) found[key] = [version: a.version, ext: [a.extension] as Set]
                else {
                    f.ext << a.extension
                    if (new ComparableVersion(a.version) > new ComparableVersion(f.version)) f.version = a.version
                }
                if (chosen != null && chosen[key] != null && chosen[key].version != a.version) return
                if (!seen.add("${key}:${a.version}".toString())) return
                n.children.each { walk(it) }
            }
            walk(top)
        }
        def sig = { Map m -> m.collectEntries { k, v -> [k, v.version] } }
        if (chosen != null && sig(found) == sig(chosen)) break
        chosen = found
    }
    return found
}
def tops = collectRoot.children
def mainWorld = select(tops.findAll { it.dependency.scope != 'test' })
def testWorld = select(tops)
// key -> [version:, ext:Set, scope:, order:]; main versions win, test-only additions get scope test
def picked = new LinkedHashMap<String, Map>()
def scopeRank = [compile: 0, provided: 1, runtime: 2, test: 3]
int order = 0
mainWorld.each { k, v -> picked[k] = [version: v.version, ext: v.ext, scope: 'compile', order: order++] }
testWorld.each { k, v -> if (!picked.containsKey(k)) picked[k] = [version: v.version, ext: v.ext, scope: 'test', order: order++] }

// ---------- 2. merge with what Maven resolved itself; download; unpack AARs ----------
Set origArtifacts = project.artifacts   // resolved set, filtered for this mojo (test scope = everything)
def mavenKeys = [:]
origArtifacts.each { mavenKeys["${it.groupId}:${it.artifactId}".toString()] = it }

// Maven-resolved artifacts of type aar (direct ones, or aar-typed transitive ones such as
// robolectric -> espresso-idling-resource) are also handled here
origArtifacts.findAll { it.type == 'aar' }.each { ma ->
    def key = "${ma.groupId}:${ma.artifactId}".toString()
    def e = picked[key]
    if (e == null) picked[key] = [version: ma.version, ext: ['aar'] as Set, scope: ma.scope, order: order++]
    else if (scopeRank[ma.scope] < scopeRank[e.scope]) e.scope = ma.scope
}

def unpack = { File aarFile, File dir ->
    File stamp = new File(dir, '.unpacked')
    if (stamp.exists() && stamp.text == "${aarFile.length()}:${aarFile.lastModified()}".toString()) return
    dir.deleteDir()
    new ZipFile(aarFile).withCloseable { z ->
        z.entries().each { ze ->
            File f = new File(dir, ze.name)
            if (!f.canonicalPath.startsWith(dir.canonicalPath)) return
            if (ze.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { o -> o << z.getInputStream(ze) }
        }
    }
    stamp.text = "${aarFile.length()}:${aarFile.lastModified()}"
}

// libraries that a dependency's POM names but no registry here serves (pom property aar.skip)
def skip = (props['aar.skip'] ?: '').split(',')*.trim().findAll { it } as Set
def newArtifacts = new LinkedHashSet()
def libs = []          // [dir:, pkg:] in dependency order, for aapt
def aarAssets = []     // assets dirs of the AARs (e.g. threetenabp's time-zone data), merged under the app's
def addJar = { g, a, v, cls, scope, File f ->
    def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', cls, jarHandler)
    art.setFile(f)
    newArtifacts << art
}
// keep Maven's own non-AAR artifacts (their versions win)
origArtifacts.each { if (it.type != 'aar') newArtifacts << it }

picked.sort { it.value.order }.each { key, e ->
    def (g, a) = key.split(':')
    if (key in skip) return
    def existing = mavenKeys[key]
    if (existing != null && existing.type != 'aar') return        // Maven already has it as a jar
    def version = (existing != null) ? existing.version : e.version
    def exts = e.ext.contains('aar') ? ['aar', 'jar'] : ['jar', 'aar']
    File file = null; String ext = null
    for (x in exts) {
        try {
            def res = repoSystem.resolveArtifact(baseSession,
                new ArtifactRequest(new AArtifact(g, a, '', x, version), remotes, null))
            file = res.artifact.file; ext = x; break
        } catch (ArtifactResolutionException ignored) { }
    }
    if (file == null) throw new IllegalStateException("cannot resolve ${key}:${version} as aar or jar")
    if (ext == 'jar') { addJar(g, a, version, null, e.scope, file); return }
    File dir = new File(aarRoot, "${g}/${a}-${version}")
    unpack(file, dir)
    File classes = new File(dir, 'classes.jar')
    if (classes.exists()) addJar(g, a, version, null, e.scope, classes)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { lj ->
        addJar(g, a, version, 'libs-' + lj.name.replace('.jar', ''), e.scope, lj)
    }
    if (e.scope != 'test' && new File(dir, 'assets').isDirectory()) aarAssets << new File(dir, 'assets')
    File res = new File(dir, 'res')
    File man = new File(dir, 'AndroidManifest.xml')
    if (e.scope != 'test' && res.isDirectory() && res.list().length > 0 && man.exists()) {
        def pkg = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(man).documentElement.getAttribute('package')
        libs << [dir: res, pkg: pkg, id: "${key}:${version}"]
    }
}
project.setResolvedArtifacts(newArtifacts)
log.info("[aar-prep] ${newArtifacts.count { it.file?.path?.startsWith(aarRoot.path) }} AAR class jars, " +
         "${libs.size()} AAR res dirs, ${newArtifacts.size()} artifacts on the class path")
new File(target, 'aar/classpath.txt').text = newArtifacts.collect { "${it.scope}\t${it.groupId}:${it.artifactId}:${it.version}\t${it.file}" }.join('\n') + '\n'

// ---------- 3. aapt2: R.java (app + every library package) and the resources apk ----------
// (Debian's aapt v1 cannot read AAR resources produced by AGP 3+ -- "<id name=..>" items, duplicate
//  android: attrs in styleables -- nor res/navigation; Debian's aapt package also ships aapt2.)
String aapt2 = props['aapt2.executable'] ?: 'aapt2'
def run = { List<String> cmd ->
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def out = proc.inputStream.text
    if (proc.waitFor() != 0) {
        log.error(cmd.join(' ') + '\n' + out)
        throw new IllegalStateException("${cmd[0]} ${cmd[1]} failed")
    }
    if (out.trim()) log.debug(out)
}
File genR = new File(target, 'generated-sources/r')
File resApk = new File(target, 'app-resources.apk')
File manifest = new File(basedir, 'src/main/AndroidManifest.xml')
File appRes = new File(basedir, 'src/main/res')
File assets = new File(target, 'merged-assets')
assets.deleteDir()
(aarAssets + [new File(basedir, 'src/main/assets')]).findAll { it.isDirectory() }.each { from ->
    from.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        File to = new File(assets, from.toPath().relativize(f.toPath()).toString()); to.parentFile.mkdirs()
        java.nio.file.Files.copy(f.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING)
    }
}
File flatDir = new File(target, 'aapt2'); flatDir.mkdirs()
// compile each library res dir once (cached next to the unpacked AAR), in parallel
def pool = java.util.concurrent.Executors.newFixedThreadPool(Runtime.runtime.availableProcessors())
def futures = libs.collect { lib ->
    pool.submit({
        File z = new File(lib.dir.parentFile, 'res-compiled.zip')
        if (!z.exists()) run([aapt2, 'compile', '--dir', lib.dir.path, '-o', z.path])
        lib.flat = z
    } as java.util.concurrent.Callable)
}
File appFlat = new File(flatDir, 'app-res.zip')
futures << pool.submit({ appFlat.delete(); run([aapt2, 'compile', '--dir', appRes.path, '-o', appFlat.path]) } as java.util.concurrent.Callable)
futures*.get(); pool.shutdown()

genR.deleteDir(); genR.mkdirs()
def extraPkgs = libs.collect { it.pkg }.unique() - [props['android.rPackage']]
def cmd = [aapt2, 'link', '-o', resApk.path, '-I', props['android.framework.apk'],
           '--manifest', manifest.path, '--java', genR.path, '--auto-add-overlay',
           '--output-text-symbols', new File(target, 'R.txt').path,
           '--extra-packages', extraPkgs.join(':')]
if (props['android.rPackage']) cmd += ['--custom-package', props['android.rPackage']]
// the first commit's code names one resource by number (the thumbnails' error image, 0x7f0800c5): it keeps that id
cmd += ['--stable-ids', new File(basedir, 'build/stable-ids.txt').path]
if (assets.isDirectory()) cmd += ['-A', assets.path]
// overlay semantics: later -R wins -> deepest libraries first, app last
libs.reverse().each { cmd += ['-R', it.flat.path] }
cmd += ['-R', appFlat.path]
new File(target, 'aar/aapt2-link-command.txt').text = cmd.join(' \\\n  ') + '\n'
run(cmd)
project.addCompileSourceRoot(genR.path)

// ---------- 4. Robolectric configuration on the test class path ----------
File genTestRes = new File(target, 'generated-test-resources/robolectric')
File cfg = new File(genTestRes, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = manifest.absolutePath
p['android_resource_apk'] = resApk.absolutePath
p['android_merged_assets'] = assets.absolutePath
p['android_custom_package'] = props['android.rPackage']
cfg.withWriter { p.store(it, 'generated by build/aar-prep.groovy') }
// android-all from the local Maven repository: Robolectric then never downloads it itself
def androidAll = newArtifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
if (androidAll) {
    def d = new Properties()
    d["org.robolectric:android-all:${androidAll.version}".toString()] = androidAll.file.absolutePath
    new File(genTestRes, 'robolectric-deps.properties').withWriter { d.store(it, 'generated by build/aar-prep.groovy') }
}
def r = new Resource(); r.directory = genTestRes.path
project.addTestResource(r)
log.info("[aar-prep] done in ${System.currentTimeMillis() - t0} ms")
