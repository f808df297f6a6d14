#!/usr/bin/env python3
"""Android side of the build (shared/DESIGN.md sections 1 and 2), run by Maven before compile.

- unpacks the AARs that Maven copied into target/aars (classes into target/classes, test AARs
  into target/test-aar-classes, res/ kept for the host link);
- links one resource APK per part with Debian's aapt2, with the part's package id and, as stable
  ids, every id of the part's given R.java files, then compiles the R classes aapt2 writes;
- lays out the host's assets (bundle.json and the bundle APKs) and Robolectric's test_config;
- writes a copy of the host and of the main bundle with a higher version code into
  target/test-classes/updates/, the files the tests hand the update server stand-in to hold.
Usage: resources.py TARGET_DIR
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
HOST = ("001_com", "com.cylero.zhyq.app.common", 0x7f)
# libraries first: every later part links against the APKs before it
BUNDLES = [
    ("008_style", "com.cylero.zhyq.lib.style", 0x79),
    ("007_base", "com.cylero.zhyq.lib.base", 0x3c),
    ("003_main", "com.cylero.zhyq.app.main", 0x77),
    ("002_login", "com.cylero.zhyq.app.login", 0x44),
    ("006_usercenter", "com.cylero.zhyq.app.usercenter", 0x21),
    ("004_saveloaninfo", "com.cylero.zhyq.app.saveloaninfo", 0x50),
    ("005_userauth", "com.cylero.zhyq.app.userauth", 0x60),
]
ENTRY = re.compile(r"\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;")
CLASS = re.compile(r"\bclass\s+(\w+)")


def run(*cmd):
    subprocess.run(cmd, check=True)


def unpack_aars():
    res_dirs, packages = [], []
    for kind, classes in (("aars", "classes"), ("test-aars", "test-aar-classes")):
        out_classes = os.path.join(TARGET, classes)
        os.makedirs(out_classes, exist_ok=True)
        for aar in sorted(glob.glob(os.path.join(TARGET, kind, "*.aar"))):
            dest = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
            if not os.path.isdir(dest):
                zipfile.ZipFile(aar).extractall(dest)
            for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(out_classes, [n for n in z.namelist() if not n.startswith("META-INF")])
            if kind == "aars":
                manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
                if os.path.isdir(os.path.join(dest, "res")) and os.listdir(os.path.join(dest, "res")):
                    res_dirs.append(os.path.join(dest, "res"))
    return res_dirs, packages


def stable_ids(part, package, path):
    """The given R.java files of a part as an aapt2 stable-ids file (styleables left out)."""
    seen_names, seen_ids, lines, r_packages = set(), set(), [], []
    for r in sorted(glob.glob(os.path.join(ROOT, part, "src/main/java/**/R.java"), recursive=True)):
        kind = None
        for line in open(r, encoding="utf-8"):
            if line.startswith("package "):
                r_packages.append(line.split()[1].rstrip(";"))
            m = CLASS.search(line)
            if m and m.group(1) != "R":
                kind = m.group(1)
            m = ENTRY.search(line)
            if m and kind and kind != "styleable":
                name, value = "%s/%s" % (kind, m.group(1)), int(m.group(2), 0)
                if name in seen_names or value in seen_ids:
                    continue
                seen_names.add(name)
                seen_ids.add(value)
                lines.append("%s:%s = 0x%08x\n" % (package, name, value))
    with open(path, "w") as f:
        f.writelines(lines)
    return [p for p in r_packages if p != package]


def link(part, package, pkg_id, includes, overlays=(), extra_packages=(), update=None):
    res = os.path.join(ROOT, part, "src/main/res")
    manifest = os.path.join(ROOT, part, "src/main/AndroidManifest.xml")
    if not os.path.isfile(manifest):
        return None
    work = os.path.join(TARGET, "res", part)
    os.makedirs(work, exist_ok=True)
    ids = os.path.join(work, "stable-ids.txt")
    sdk_packages = stable_ids(part, package, ids)
    flats = []
    for i, d in enumerate([res] + list(overlays)):
        if os.path.isdir(d):
            flat = os.path.join(work, "res%d.zip" % i)
            run(AAPT2, "compile", "--dir", d, "-o", flat)
            flats.append(flat)
    apk = os.path.join(TARGET, "res", part + ".apk")
    cmd = [AAPT2, "link", "--manifest", manifest, "--package-id", "0x%02x" % pkg_id,
           "--allow-reserved-package-id", "--stable-ids", ids, "--min-sdk-version", "15",
           "--auto-add-overlay", "-I", FRAMEWORK]
    for inc in includes:
        cmd += ["-I", inc]
    packages = sorted(set(sdk_packages) | set(extra_packages))
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    if flats:
        cmd += [flats[0]] + sum((["-R", f] for f in flats[1:]), [])
    run(*cmd + ["-o", apk, "--version-code", "1", "--java", os.path.join(TARGET, "generated-sources", "r")])
    if update:
        os.makedirs(os.path.dirname(update), exist_ok=True)
        run(*cmd + ["-o", update, "--version-code", "2", "--replace-version"])
    return apk


def main():
    shutil.rmtree(os.path.join(TARGET, "generated-sources", "r"), ignore_errors=True)
    os.makedirs(os.path.join(TARGET, "generated-sources", "r"))
    aar_res, aar_packages = unpack_aars()
    updates = os.path.join(TARGET, "test-classes", "updates")
    host_apk = link(*HOST, includes=[], overlays=aar_res, extra_packages=aar_packages,
                    update=os.path.join(updates, "app.apk"))
    assets = os.path.join(TARGET, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, HOST[0], "src/main/assets"), assets)
    os.makedirs(os.path.join(assets, "bundles"))
    linked = [host_apk]
    for part, package, pkg_id in BUNDLES:
        apk = link(part, package, pkg_id, includes=linked,
                   update=os.path.join(updates, package + ".apk") if part == "003_main" else None)
        if apk:
            linked.append(apk)
            shutil.copy(apk, os.path.join(assets, "bundles", package + ".apk"))
    # Robolectric reads the assets from the resource APK: the host's assets and the bundle APKs go in
    with zipfile.ZipFile(host_apk, "a") as apk:
        for path in sorted(glob.glob(os.path.join(assets, "**", "*"), recursive=True)):
            if os.path.isfile(path):
                apk.write(path, "assets/" + os.path.relpath(path, assets), zipfile.ZIP_STORED)
    sources = glob.glob(os.path.join(TARGET, "generated-sources", "r", "**", "*.java"), recursive=True)
    classes = os.path.join(TARGET, "classes")
    run("javac", "-nowarn", "--release", "8", "-d", classes, *sources)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % host_apk)
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, HOST[0], "src/main/AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % HOST[1])


if __name__ == "__main__":
    main()
