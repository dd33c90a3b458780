#!/usr/bin/env python3
"""Android part of the Maven build (run in generate-sources by exec-maven-plugin).

Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path
(target/classes; test-only AARs into target/test-classes), links the app's resources with the AARs'
resources through Debian's aapt v1 (R.java, R.txt, resources.ap_) and writes an R class for each
AAR's own package with the app's values, as the library code reads its R at run time.

usage: android.py PROJECT_DIR TARGET_DIR APP_PACKAGE
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unzip_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('.class'):
                            jar.extract(entry, into)


def unpack_res(aar, into):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name.startswith('res/') or name in ('R.txt', 'AndroidManifest.xml'):
                z.extract(name, into)
    res = os.path.join(into, 'res')
    if not os.path.isdir(res):
        return
    for folder, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(folder, f)
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            # aapt2-only spellings, rewritten with the same meaning for aapt v1
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
            if os.path.basename(folder).startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, 'w', encoding='utf-8') as fh:
                    fh.write(new)


def read_symbols(path):
    symbols = {}
    with open(path, encoding='utf-8') as fh:
        for line in fh:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, values, gen):
    by_type = {}
    for (rtype, name) in names:
        if (rtype, name) in values:
            by_type.setdefault(rtype, []).append(name)
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('    public static final class %s {' % rtype)
        for name in sorted(by_type[rtype]):
            jtype, value = values[(rtype, name)]
            if jtype == 'int[]':
                lines.append('        public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('        public static int %s = %s;' % (name, value))
        lines.append('    }')
    lines.append('}')
    out = os.path.join(gen, *package.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w', encoding='utf-8') as fh:
        fh.write('\n'.join(lines) + '\n')


def main():
    base, target, app_package = sys.argv[1], sys.argv[2], sys.argv[3]
    aar_dir = os.path.join(target, 'aar')
    main_aars = sorted(os.listdir(os.path.join(aar_dir, 'main')))
    test_aars = [a for a in sorted(os.listdir(os.path.join(aar_dir, 'test'))) if a not in main_aars]
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    unpacked = os.path.join(aar_dir, 'unpacked')
    shutil.rmtree(unpacked, ignore_errors=True)
    res_dirs = []
    for aar in main_aars:
        path = os.path.join(aar_dir, 'main', aar)
        unzip_classes(path, classes)
        into = os.path.join(unpacked, aar[:-4])
        unpack_res(path, into)
        res_dirs.append(into)
    for aar in test_aars:
        unzip_classes(os.path.join(aar_dir, 'test', aar), test_classes)

    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols_dir = os.path.join(target, 'r-txt')
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-S', os.path.join(base, 'src', 'main', 'res')]
    for into in res_dirs:
        if os.path.isdir(os.path.join(into, 'res')):
            cmd += ['-S', os.path.join(into, 'res')]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--min-sdk-version', '21', '--target-sdk-version', '34', '-J', gen,
            '--output-text-symbols', symbols_dir, '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)

    values = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    for into in res_dirs:
        r_txt = os.path.join(into, 'R.txt')
        manifest = os.path.join(into, 'AndroidManifest.xml')
        if not os.path.isfile(r_txt) or not os.path.isfile(manifest):
            continue
        with open(manifest, encoding='utf-8') as fh:
            package = re.search(r'package="([^"]+)"', fh.read()).group(1)
        if package != app_package:
            write_r(package, read_symbols(r_txt), values, gen)


if __name__ == '__main__':
    main()
