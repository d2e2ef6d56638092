#!/usr/bin/env python3
"""The Android part of the Maven build, where no Android Gradle Plugin runs.

usage: python3 build/android.py staged|all   (run by Maven in generate-sources, from the repo root)

1. Unpacks each AAR that Maven copied to target/aars; puts its classes.jar and libs/*.jar into
   target/classes, so that kotlinc, javac and Surefire see them.
2. Rewrites the unpacked resources that Debian's aapt (v1, API 29) can't read (never src/).
3. Links src/main/res with every AAR's res into R.java for com.talbelia.center, an R for every
   library package (empty subclasses of the app's R type classes), and target/resources.ap_,
   which Robolectric loads (target/test-classes/com/android/tools/test_config.properties).
4. Stages src/main/java into target/staged: every file with "all", else all but those that
   build/excluded.txt lists.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

MODE = sys.argv[1] if len(sys.argv) > 1 else "staged"
T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.talbelia.center"


def unpack_aars():
    done = []
    for aar in sorted(glob.glob(f"{T}/aars/*.aar")):
        name = os.path.basename(aar)[:-4]
        out = f"{T}/aar/{name}"
        stamp = f"{out}/.unpacked"
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [f"{out}/classes.jar"] + glob.glob(f"{out}/libs/*.jar")
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for e in z.namelist():
                            # signatures and manifests are dropped; services and .kotlin_module files stay
                            if e.startswith("META-INF/") and not (e.startswith("META-INF/services/") or e.endswith(".kotlin_module")):
                                continue
                            z.extract(e, f"{T}/classes")
            if os.path.isdir(f"{out}/res"):
                rewrite_res(f"{out}/res")
            open(stamp, "w").close()
        done.append(out)
    return done


ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)')
ANDROID_ATTR = re.compile(r'<attr\s[^>]*name="android:[^"]+"[^>]*>')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>\s*')


def rewrite_res(res):
    for path in glob.glob(f"{res}/**/*.xml", recursive=True):
        text = open(path, encoding="utf-8").read()
        new = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
        new = ANDROID_ATTR.sub(lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
        new = PERCENT_DIMEN.sub(r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        new = new.replace('<attr name="android:lStar"/>', '<attr name="lStar"/>')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def expand_macros(res_dirs):
    macros = {}
    files = [p for r in res_dirs for p in glob.glob(f"{r}/**/*.xml", recursive=True)]
    for path in files:
        text = open(path, encoding="utf-8").read()
        if "<macro" in text:
            macros.update(dict(MACRO.findall(text)))
            open(path, "w", encoding="utf-8").write(MACRO.sub("", text))
    if not macros:
        return
    for path in files:
        text = open(path, encoding="utf-8").read()
        if "@macro/" in text:
            for _ in range(5):
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            open(path, "w", encoding="utf-8").write(text)


def extra_values(res_dirs):
    """Every @+id declared up front (aapt v1 rejects @id/x before @+id/x), and lStar."""
    ids, has_lstar = set(), False
    for r in res_dirs:
        for path in glob.glob(f"{r}/**/*.xml", recursive=True):
            text = open(path, encoding="utf-8").read()
            ids.update(re.findall(r'@\+id/([\w.]+)', text))
            has_lstar = has_lstar or re.search(r'<attr\s+name="lStar"\s+format=', text) is not None
    out = f"{T}/res-extra/values"
    os.makedirs(out, exist_ok=True)
    items = [f'  <item type="id" name="{i}"/>' for i in sorted(ids)]
    if not has_lstar:
        items.append('  <attr name="lStar" format="float"/>')
    with open(f"{out}/ids.xml", "w", encoding="utf-8") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + "\n".join(items) + "\n</resources>\n")
    return f"{T}/res-extra"


def aar_package(d):
    m = re.search(r'package="([^"]+)"', open(f"{d}/AndroidManifest.xml", encoding="utf-8").read())
    return m.group(1) if m else None


def link(aar_dirs):
    lib_res = [f"{d}/res" for d in aar_dirs if os.path.isdir(f"{d}/res")]
    # material's resources override appcompat's and core's: put the libraries that depend on others first
    first = ("material", "appcompat", "constraintlayout")
    lib_res.sort(key=lambda r: next((i for i, p in enumerate(first) if os.path.basename(os.path.dirname(r)).startswith(p)), len(first)))
    stamp = f"{T}/aar/.macros"
    if not os.path.exists(stamp):
        expand_macros(lib_res)
        open(stamp, "w").close()
    extra = extra_values(lib_res + ["src/main/res"])
    assets = f"{T}/assets"
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for a in ["src/main/assets"] + [f"{d}/assets" for d in aar_dirs]:
        if os.path.isdir(a):
            shutil.copytree(a, assets, dirs_exist_ok=True)
    rdir = f"{T}/generated-sources/r"
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--max-res-version", "29", "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
           "-S", "src/main/res", "-S", extra]
    for r in lib_res:
        cmd += ["-S", r]
    cmd += ["-A", assets, "-J", rdir, "-F", f"{T}/resources.ap_"]
    subprocess.run(cmd, check=True)
    app_r = f"{rdir}/{APP_PACKAGE.replace('.', '/')}/R.java"
    text = open(app_r, encoding="utf-8").read()
    text = text.replace("public static final class", "public static class")
    # core reads the renamed lStar (see rewrite_res) under its android: name
    text = re.sub(r"(public static final int (\w+)_lStar = (\d+);)", r"\1 public static final int \2_android_lStar = \3;", text)
    open(app_r, "w", encoding="utf-8").write(text)
    types = re.findall(r"public static class (\w+)", text)
    for pkg in sorted({aar_package(d) for d in aar_dirs} - {None, APP_PACKAGE}):
        path = f"{rdir}/{pkg.replace('.', '/')}/R.java"
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = "".join(f"  public static final class {t} extends {APP_PACKAGE}.R.{t} {{}}\n" for t in types)
        with open(path, "w", encoding="utf-8") as f:
            f.write(f"package {pkg};\n\n/** Resources of {pkg}, linked into the app's R. */\npublic final class R {{\n{body}}}\n")
    cfg = f"{T}/test-classes/com/android/tools"
    os.makedirs(cfg, exist_ok=True)
    with open(f"{cfg}/test_config.properties", "w", encoding="utf-8") as f:
        f.write(f"android_resource_apk={os.path.abspath(T)}/resources.ap_\n")


def stage():
    excluded = set()
    if MODE != "all":
        for line in open("build/excluded.txt", encoding="utf-8"):
            line = line.split("#")[0].strip()
            if line:
                excluded.add(line)
    out = f"{T}/staged"
    shutil.rmtree(out, ignore_errors=True)
    for path in glob.glob("src/main/java/**/*", recursive=True):
        if os.path.isfile(path) and path not in excluded:
            dest = f"{out}/{path}"
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


if __name__ == "__main__":
    os.makedirs(f"{T}/classes", exist_ok=True)
    link(unpack_aars())
    stage()
