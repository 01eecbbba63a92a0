#!/usr/bin/env python3
"""Build step of libs/: unpacks the AARs that Maven copied to target/aar-files, puts their classes in
target/classes, compiles ../src/main/res over the AARs' res with Debian's aapt (v1), writes the R classes
that the first commit does not hold, and fails if a committed R.java and the built resource table disagree.
Usage: android_res.py TARGET_DIR"""
import os, re, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(os.path.dirname(target))          # the checkout: libs/target -> .
main = os.path.join(root, 'src', 'main')
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources', 'r')
# Project packages without a committed R.java whose code uses R (full copies, final ids like the manifest package's).
PROJECT_PACKAGES = ['cat.ccma.android.ccmawebview', 'cat.ccma.android.ccmagdprmanager', 'cat.tv3.mvp']


def normalise(name, data):
    """aapt v1 reads older resource XML than the AARs ship: four textual rewrites (see README)."""
    text = data.decode('utf-8')
    if '/values' in name:
        text = re.sub(r'<id name=', '<item type="id" name=', text)
        text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', text)
        text = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r'\1 \2', text)
    if '/layout' in name:
        text = text.replace('="@id/', '="@+id/')
    return text.encode('utf-8')


def unpack_aars():
    libs = []
    os.makedirs(classes, exist_ok=True)
    files = sorted(os.listdir(os.path.join(target, 'aar-files')))
    for f in files:
        base = os.path.join(target, 'aar', f[:-4])
        with zipfile.ZipFile(os.path.join(target, 'aar-files', f)) as aar:
            for entry in aar.namelist():
                if entry.endswith('/'):
                    continue
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    import io
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        for c in jar.namelist():
                            if c.endswith('/') or c.upper().startswith('META-INF/') and not c.endswith('.kotlin_module'):
                                continue
                            out = os.path.join(classes, c)
                            if not os.path.exists(out):
                                os.makedirs(os.path.dirname(out), exist_ok=True)
                                open(out, 'wb').write(jar.read(c))
                elif entry in ('AndroidManifest.xml', 'R.txt') or entry.startswith('res/'):
                    data = aar.read(entry)
                    if entry.startswith('res/') and entry.endswith('.xml'):
                        data = normalise(entry, data)
                    out = os.path.join(base, entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    open(out, 'wb').write(data)
        manifest = os.path.join(base, 'AndroidManifest.xml')
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1) if os.path.exists(manifest) else None
        libs.append((base, package))
    return libs


def framework_apk():
    apk = os.path.join(target, 'framework.apk')
    with zipfile.ZipFile(apk, 'w', zipfile.ZIP_STORED) as z:
        for n in ('AndroidManifest.xml', 'resources.arsc'):
            z.write(os.path.join(target, 'framework', n), n)
    return apk


def symbols(path):
    """R.txt lines: 'int type name 0x7f..' and 'int[] styleable name { .. }'."""
    table = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, table, names, final):
    mod = 'public static final' if final else 'public static'
    out = ['package %s;' % package, '', 'public final class R {']
    for type_ in sorted({t for t, _ in names}):
        out.append('  public static final class %s {' % type_)
        for t, n in sorted(names):
            if t == type_ and (t, n) in table:
                kind, value = table[(t, n)]
                out.append('    %s %s %s = %s;' % (mod, kind, n, 'new int[] ' + value if kind == 'int[]' else value))
        out.append('  }')
    out.append('}')
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(out) + '\n')


def committed_r_files():
    for d, _, files in os.walk(os.path.join(main, 'java')):
        if 'R.java' in files:
            yield os.path.join(d, 'R.java')


def check_committed(table):
    field = re.compile(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);')
    bad = []
    for path in committed_r_files():
        type_ = None
        for line in open(path):
            m = re.search(r'class (\w+)', line)
            if m and 'static' in line:
                type_ = m.group(1)
            m = field.search(line)
            if m and type_ != 'styleable':
                name, value = m.group(1), int(m.group(2), 0)
                built = table.get((type_, name))
                if built is None or int(built[1], 16) != value:
                    bad.append('%s: %s/%s = 0x%08x, built %s' % (os.path.relpath(path, root), type_, name, value,
                                                                 built[1] if built else 'nothing'))
    if bad:
        sys.exit('The built resource table disagrees with the committed R.java files:\n' + '\n'.join(bad))


def main_():
    libs = unpack_aars()
    apk = framework_apk()
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen,
           '-M', os.path.join(main, 'AndroidManifest.xml'), '-I', apk,
           '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', target,
           '-S', os.path.join(main, 'res')]
    if os.path.isdir(os.path.join(main, 'assets')):
        cmd += ['-A', os.path.join(main, 'assets')]
    for base, _ in libs:
        if os.path.isdir(os.path.join(base, 'res')):
            cmd += ['-S', os.path.join(base, 'res')]
    subprocess.run(cmd, check=True)
    table = symbols(os.path.join(target, 'R.txt'))
    check_committed(table)
    per_package = {}
    for base, package in libs:
        rtxt = os.path.join(base, 'R.txt')
        if package and os.path.exists(rtxt):
            per_package.setdefault(package, set()).update(symbols(rtxt).keys())
    for package, names in per_package.items():
        write_r(package, table, names, False)
    for package in PROJECT_PACKAGES:
        write_r(package, table, set(table), True)
    tools = os.path.join(classes, 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(main, 'AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % os.path.join(main, 'assets'))


main_()
