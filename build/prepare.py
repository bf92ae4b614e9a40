#!/usr/bin/env python3
"""Build step run by Maven (antrun, generate-sources), given the project's root.

1. Unpacks the AARs that Maven copied into target/aar.
2. Copies the resources of the unpacked AARs (target/aar) into target/aar-res, rewritten so that
   Debian's aapt (version 1, framework-res of API 29) reads them.
3. Runs aapt: the R classes of the app and of every library into target/generated-sources/r, and
   the resource package that Robolectric loads, named in test_config.properties.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.join(ROOT, "target")
AAR = os.path.join(TARGET, "aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars():
    """Each AAR (copied by Maven into target/aar) into its own folder; its classes into the
    output folder that javac, kotlinc and surefire read (the test AARs' into the test one)."""
    for folder, out in ((AAR, "classes"), (os.path.join(AAR, "test"), "test-classes")):
        for name in sorted(os.listdir(folder)):
            if not name.endswith(".aar"):
                continue
            lib = os.path.join(folder, name[:-4])
            if os.path.isdir(lib):
                continue
            with zipfile.ZipFile(os.path.join(folder, name)) as aar:
                aar.extractall(lib)
                for entry in aar.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                            jar.extractall(os.path.join(TARGET, out))


def qualifier_too_new(folder):
    return any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) >= 30 for q in folder.split("-")[1:])


def rewrite_values(text):
    text = re.sub(r"<id\s+name=", "<item type=\"id\" name=", text)
    text = re.sub(r"<dimen(\s+name=\"[^\"]*\")>([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction"\1>\2</item>', text)

    def styleable(m):
        body = re.sub(r"<attr\b[^>]*name=\"android:[^>]*>",
                      lambda a: re.sub(r"\s+format=\"[^\"]*\"", "", a.group(0)), m.group(0))
        if "name=\"ColorStateListItem\"" in m.group(1):
            body = body.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        return body
    return re.sub(r"(<declare-styleable[^>]*>).*?</declare-styleable>", styleable, text, flags=re.S)


def copy_library_res(name, res, out):
    macros = {}
    for folder in os.listdir(res):
        if folder.startswith("values") and not qualifier_too_new(folder):
            for f in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, f), encoding="utf-8").read()
                for m in re.finditer(r"<macro\s+name=\"([^\"]+)\">([^<]*)</macro>", text):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(res):
        if qualifier_too_new(folder):
            continue
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for f in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, f)
            dest = os.path.join(out, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(src, dest)
                continue
            text = open(src, encoding="utf-8").read()
            text = re.sub(r"\s*<macro\s+name=\"[^\"]+\">[^<]*</macro>", "", text)
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            if folder.startswith("values"):
                text = rewrite_values(text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            open(dest, "w", encoding="utf-8").write(text)


def package_of(manifest):
    return re.search(r"package=\"([^\"]+)\"", open(manifest, encoding="utf-8").read()).group(1)


def build_resources():
    res_out = os.path.join(TARGET, "aar-res")
    shutil.rmtree(res_out, ignore_errors=True)
    dirs = [os.path.join(ROOT, "src", "main", "res")]
    packages = []
    for name in sorted(os.listdir(AAR)):
        lib = os.path.join(AAR, name)
        if not os.path.isfile(os.path.join(lib, "AndroidManifest.xml")):
            continue
        packages.append(package_of(os.path.join(lib, "AndroidManifest.xml")))
        if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
            out = os.path.join(res_out, name)
            copy_library_res(name, os.path.join(lib, "res"), out)
            dirs.append(out)
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(TARGET, "resources.ap_")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-J", r_dir, "-F", apk, "--extra-packages", ":".join(sorted(set(packages)))]
    for d in dirs:
        cmd += ["-S", d]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=dralalio.launcher\n"
                % (apk, manifest))


unpack_aars()
build_resources()
