#!/usr/bin/env python3
"""Build step (run by Maven at generate-sources, from the project's root or any folder).

Unpacks each AAR that Maven copied into target/aars: its classes into target/classes, its res/ rewritten
into a form that Debian's aapt 1 accepts (target/aar-res). Then aapt merges src/main/res with them into
target/resources.ap_ and writes every R class into target/generated-sources/r, except the app's own:
src/main/java/com/brivevel/weather/R.java stays the app's R, and the build fails where aapt's table
gives one of its fields another value. Last, Robolectric's test_config.properties points at the table.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.brivevel.weather"
APP_R = os.path.join(ROOT, "src/main/java/com/brivevel/weather/R.java")


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def unpack(aar, dest):
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    for jar in [os.path.join(dest, "classes.jar")] + [os.path.join(dest, "libs", j) for j in
                                                      (os.listdir(os.path.join(dest, "libs")) if os.path.isdir(os.path.join(dest, "libs")) else [])]:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith((".class", ".kotlin_module")) or not (n.startswith("META-INF/") or n.endswith("/")):
                        z.extract(n, os.path.join(TARGET, "classes"))


def rewrite(src, dest, macros, known):
    """Copies one library's res/ into dest with the rewrites aapt 1 needs."""
    for d in os.listdir(src):
        v = re.search(r"-v(\d+)$", d)
        if v and int(v.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(dest, d, f))
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
            text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item name="\1" type="id"/>', text)
            text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            if d.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')

            def styleable(m):
                seen = set()

                def attr(a):
                    name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                    if name in seen:
                        return ""
                    seen.add(name)
                    if name.startswith("android:"):
                        if name[8:] not in known:
                            return '<attr name="android_%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>' % name[8:]
                        return '<attr name="%s"/>' % name
                    return a.group(0)
                return re.sub(r"<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>", attr, m.group(0), flags=re.S)
            text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
            text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                          lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
            text = re.sub(r'\s+android:(\w+)="[^"]*"',
                          lambda m: m.group(0) if m.group(1) in known or m.group(1) == "id" else "", text)
            open(os.path.join(dest, d, f), "w", encoding="utf-8").write(text)


def r_fields(java):
    """{(class, field): value} of an R.java's int fields."""
    out, cls = {}, None
    for line in java.splitlines():
        c = re.search(r"static final class (\w+)", line)
        if c:
            cls = c.group(1)
        f = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if f and cls:
            out[(cls, f.group(1))] = int(f.group(2), 0)
    return out


def sources():
    """Links every source file of src/main/java and stubs/ into target/src, less the files that pom.xml's
    exclusion list names, so that kotlinc and javac both compile just the rest."""
    pom = open(os.path.join(ROOT, "pom.xml"), encoding="utf-8").read()
    compiler = pom[pom.index("<artifactId>maven-compiler-plugin</artifactId>"):]
    excluded = set(re.findall(r"<exclude>([^<]+)</exclude>", compiler[:compiler.index("</excludes>")]))
    dest = os.path.join(TARGET, "src")
    shutil.rmtree(dest, ignore_errors=True)
    for top in ("src/main/java", "stubs"):
        base = os.path.join(ROOT, top)
        for d, _, files in os.walk(base):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), base)
                if rel not in excluded:
                    os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
                    os.symlink(os.path.join(d, f), os.path.join(dest, rel))


def main():
    sources()
    known = framework_attrs()
    aars = sorted(f for f in os.listdir(os.path.join(TARGET, "aars")) if f.endswith(".aar"))
    os.makedirs(os.path.join(TARGET, "classes"), exist_ok=True)
    shutil.rmtree(os.path.join(TARGET, "aar"), ignore_errors=True)
    shutil.rmtree(os.path.join(TARGET, "aar-res"), ignore_errors=True)
    packages, res_dirs, macros = [], [], {}
    for a in aars:
        dest = os.path.join(TARGET, "aar", a[:-4])
        unpack(os.path.join(TARGET, "aars", a), dest)
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        values = os.path.join(dest, "res", "values")
        if os.path.isdir(values):
            for f in os.listdir(values):
                for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", open(os.path.join(values, f), encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2)
    for a in aars:
        res = os.path.join(TARGET, "aar", a[:-4], "res")
        if os.path.isdir(res) and os.listdir(res):
            rewrite(res, os.path.join(TARGET, "aar-res", a[:-4]), macros, known)
            res_dirs.append(os.path.join(TARGET, "aar-res", a[:-4]))

    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-A", os.path.join(ROOT, "src/main/assets"), "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"),
            "--extra-packages", ":".join(p for p in dict.fromkeys(packages) if p != APP_PACKAGE)]
    if not os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        i = cmd.index("-A")
        del cmd[i:i + 2]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode:
        sys.exit("aapt failed:\n" + run.stderr[-200000:])

    made = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    table = r_fields(open(made, encoding="utf-8").read())
    wrong = ["R.%s.%s = %d, the table has %s" % (c, f, v, table.get((c, f)))
             for (c, f), v in r_fields(open(APP_R, encoding="utf-8").read()).items() if table.get((c, f)) != v]
    if wrong:
        sys.exit("R.java disagrees with the resource table (pin these in res/values/public.xml):\n" + "\n".join(wrong))
    os.remove(made)

    config = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n" % (
            os.path.join(TARGET, "resources.ap_"), os.path.join(ROOT, "src/main/AndroidManifest.xml"), APP_PACKAGE))


if __name__ == "__main__":
    main()
