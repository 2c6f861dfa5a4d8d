#!/usr/bin/env bash
# Android resource step for a Maven build (no Android SDK, no Gradle).
#
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# has copied the AARs into target/aar (main) and target/aar-test (test only).
#
#  1. unzips every AAR into target/aar-x/<name>/ (dropping res/*-v30+ folders,
#     which aapt v1 with API-29 framework-res cannot compile),
#  2. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes
#     (test AARs into target/test-classes): javac and surefire then see them,
#  3. merges the app manifest with the library manifests (components,
#     meta-data, permissions) into target/aapt/AndroidManifest.xml,
#  4. writes res/values/public.xml from the committed R.java so that aapt
#     gives every app resource the id R.java has,
#  5. runs Debian's aapt (v1) once over app res + all library res as overlays,
#     producing target/aapt/resources.ap_ (resources.arsc + compiled xml +
#     assets) and R.java for every library package (--extra-packages),
#  6. writes com/android/tools/test_config.properties for Robolectric.
#
# usage: android-res.sh <basedir> <builddir> <app-package> <R.java>
set -euo pipefail

BASE=$1
BUILD=$2
APP_PKG=$3
APP_R=$4

FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MAX_API=29   # what framework-res.apk (android-framework-res) knows

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

X=$BUILD/aar-x
OUT=$BUILD/aapt
GEN=$BUILD/generated-sources/aapt
TCFG=$BUILD/generated-test-resources/robolectric
STAMP=$OUT/.stamp

mkdir -p "$OUT" "$GEN" "$TCFG/com/android/tools" "$BUILD/classes" "$BUILD/test-classes"

# --- up to date? (inputs: the pom's AAR list, src/main/res, assets, manifest, R.java) ---
inputs_hash=$( { ls -1 "$BUILD/aar" "$BUILD/aar-test" 2>/dev/null;
                 find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" "$APP_R" "$0" -type f -printf '%p %s %T@\n' 2>/dev/null | sort || true; } | md5sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$inputs_hash" ] && [ -f "$OUT/resources.ap_" ] \
   && [ -f "$BUILD/classes/.aar-classes" ] && [ -f "$BUILD/test-classes/.aar-classes" ]; then
  echo "[android-res] up to date"
  exit 0
fi

rm -rf "$X" "$OUT" "$GEN"
mkdir -p "$X" "$OUT" "$GEN"

# --- 1+2: unzip AARs, extract classes ---
unpack() { # $1 = dir of .aar files, $2 = classes dest
  local f n
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    mkdir -p "$X/$n"
    unzip -qo "$f" -d "$X/$n"
    # resource folders for API levels framework-res does not know
    if [ -d "$X/$n/res" ]; then
      find "$X/$n/res" -mindepth 1 -maxdepth 1 -type d | while read -r d; do
        v=$(basename "$d" | grep -oE -- '-v[0-9]+$' | tr -dc 0-9 || true)
        if [ -n "$v" ] && [ "$v" -gt "$MAX_API" ]; then rm -rf "$d"; fi
      done
    fi
    [ -f "$X/$n/classes.jar" ] && unzip -qo "$X/$n/classes.jar" -d "$2"
    if [ -d "$X/$n/libs" ]; then
      for j in "$X/$n"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$2"; done
    fi
  done
  touch "$2/.aar-classes"
}
unpack "$BUILD/aar" "$BUILD/classes"
unpack "$BUILD/aar-test" "$BUILD/test-classes"

# --- 3+4: merged manifest, public.xml, list of library packages & res dirs ---
mkdir -p "$OUT/app-res"
cp -r "$BASE/src/main/res/." "$OUT/app-res/"
python3 - "$BASE/src/main/AndroidManifest.xml" "$X" "$OUT" "$APP_PKG" "$APP_R" "$BUILD/aar" <<'PY'
import os, re, sys, xml.etree.ElementTree as ET
app_manifest, xdir, out, app_pkg, app_r, main_aars = sys.argv[1:]
A = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', A[1:-1])
ET.register_namespace('tools', 'http://schemas.android.com/tools')

main_names = sorted(os.path.splitext(f)[0] for f in os.listdir(main_aars) if f.endswith('.aar'))
# Priority for resource overlays: a library that depends on others wins over them.
# Rough but enough: material first, then appcompat, then the rest alphabetically.
prio = {'material': 0, 'appcompat': 1, 'appcompat-resources': 2}
def key(n):
    base = re.sub(r'-\d[\w.\-]*$', '', n)
    return (prio.get(base, 10), n)
libs = sorted(main_names, key=key)

app = ET.parse(app_manifest)
root = app.getroot()
application = root.find('application')
def name_of(e): return e.get(A + 'name')
existing = {(e.tag, name_of(e)): e for e in application}
perms = {name_of(e) for e in root.findall('uses-permission')}

def to_aapt1(path):
    # aapt2-only syntax in library values -> what aapt v1 accepts
    s = open(path, encoding='utf-8').read()
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
    # aapt v1 rejects an attr named twice in one declare-styleable
    def dedupe(m):
        seen = set()
        def one(a):
            n = a.group(1)
            if n in seen:
                return ''
            seen.add(n)
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', one, m.group(0))
    t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, t, flags=re.S)
    # <attr format=".." name="android:x"/> inside a styleable re-defines a framework attr for aapt v1
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
    if t != s:
        open(path, 'w', encoding='utf-8').write(t)

pkgs, resdirs = [], []
for n in libs:
    d = os.path.join(xdir, n)
    mf = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(mf):
        continue
    text = open(mf, encoding='utf-8').read().replace('${applicationId}', app_pkg)
    lib = ET.fromstring(text)
    pkg = lib.get('package')
    res = os.path.join(d, 'res')
    if os.path.isdir(res) and os.listdir(res):
        resdirs.append(res)
        # aapt v1 wants an id to exist before a layout refers to it with @id/ (aapt2 does not):
        # declare every id of the library's R.txt up front
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt):
            ids = {l.split()[2] for l in open(rtxt) if l.startswith('int id ')}
            for vd in os.listdir(res):
                if vd == 'values' or vd.startswith('values-'):
                    for f in os.listdir(os.path.join(res, vd)):
                        if f.endswith('.xml'):
                            s = open(os.path.join(res, vd, f), encoding='utf-8').read()
                            ids -= set(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"', s))
                            ids -= set(re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"', s))
                            ids -= set(re.findall(r'<id name="([^"]+)"', s))
            ids = sorted(ids)
            if ids:
                os.makedirs(os.path.join(res, 'values'), exist_ok=True)
                open(os.path.join(res, 'values', 'aapt1_ids.xml'), 'w').write(
                    '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                    ''.join('  <item type="id" name="%s"/>\n' % i for i in ids) + '</resources>\n')
        for vd in os.listdir(res):
            if vd == 'values' or vd.startswith('values-'):
                for f in os.listdir(os.path.join(res, vd)):
                    if f.endswith('.xml'):
                        to_aapt1(os.path.join(res, vd, f))
        if pkg not in pkgs and pkg != app_pkg:
            pkgs.append(pkg)
    for p in lib.findall('uses-permission'):
        if name_of(p) not in perms:
            perms.add(name_of(p)); root.insert(0, p)
    la = lib.find('application')
    if la is None:
        continue
    for comp in la:
        nm = name_of(comp)
        if nm and nm.startswith('.'):
            nm = pkg + nm; comp.set(A + 'name', nm)
        k = (comp.tag, nm)
        if k in existing:   # same component from several libraries: merge meta-data
            have = {name_of(m) for m in existing[k].findall('meta-data')}
            for m in comp.findall('meta-data'):
                if name_of(m) not in have:
                    existing[k].append(m)
        else:
            application.append(comp); existing[k] = comp
app.write(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8', xml_declaration=True)

# public.xml from the committed R.java: same names, same ids, for what src/main/res defines
# (aapt stops at a public entry that is not defined); every id is declared
res_dir = os.path.join(os.path.dirname(app_manifest), 'res')
defined = set()
for d in os.listdir(res_dir):
    rtype = d.split('-')[0]
    for f in os.listdir(os.path.join(res_dir, d)):
        if rtype != 'values':
            defined.add((rtype, f.split('.')[0]))
            continue
        s = open(os.path.join(res_dir, d, f), encoding='utf-8').read()
        for t, n in re.findall(r'<(\w+)[^>]*\sname="([^"]+)"', s):
            defined.add(({'string-array': 'array', 'integer-array': 'array'}.get(t, t), n))
src = open(app_r, encoding='utf-8').read()
lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for m in re.finditer(r'public static final class (\w+) \{(.*?)\n  \}', src, re.S):
    rtype, body = m.groups()
    if rtype == 'styleable':
        continue
    for f in re.finditer(r'public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);', body):
        name, val = f.group(1), int(f.group(2), 0)
        # R field names use '_' where resource names (styles) use '.'
        if rtype == 'style':
            name = name.replace('_', '.')
        if rtype == 'id':   # ids made by @+id in layouts are not defined yet when aapt v1 reads public.xml
            lines.append('  <item type="id" name="%s" />' % name)
        elif (rtype, name) not in defined:
            continue
        lines.append('  <public type="%s" name="%s" id="0x%08x" />' % (rtype, name, val))
lines.append('</resources>')
os.makedirs(os.path.join(out, 'app-res', 'values'), exist_ok=True)
open(os.path.join(out, 'app-res', 'values', 'public.xml'), 'w').write('\n'.join(lines) + '\n')
open(os.path.join(out, 'extra-packages.txt'), 'w').write(':'.join(pkgs))
open(os.path.join(out, 'res-dirs.txt'), 'w').write(''.join(r + '\n' for r in resdirs))
PY

# assets: app assets + library assets
mkdir -p "$OUT/assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"
for d in "$X"/*/assets; do [ -d "$d" ] && cp -rn "$d/." "$OUT/assets/"; done

# --- 5: aapt ---
S_ARGS=(-S "$OUT/app-res")
while read -r d; do [ -n "$d" ] && S_ARGS+=(-S "$d"); done < "$OUT/res-dirs.txt"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${S_ARGS[@]}" \
  -A "$OUT/assets" \
  -J "$GEN" \
  --extra-packages "$(cat "$OUT/extra-packages.txt")" \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null
# the app's own R is the committed one
rm -f "$GEN/$(echo "$APP_PKG" | tr . /)/R.java"

# --- 6: Robolectric's build-system API ---
cat > "$TCFG/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF

echo "$inputs_hash" > "$STAMP"
echo "[android-res] $(wc -l < "$OUT/res-dirs.txt") library res dirs, R for: $(tr ':' ' ' < "$OUT/extra-packages.txt" | wc -w) packages"
