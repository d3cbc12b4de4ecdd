#!/usr/bin/env bash
# Puts the AARs that maven-dependency-plugin copied on the class path and makes R with Debian's
# aapt: each AAR is unpacked once, its jars go into target/classes (test-only AARs into
# target/test-classes), and one aapt run builds R for the app and for every library package, and
# target/resources.ap_, the binary resources that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=$top/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes" "$t/generated-sources/aapt"

res=()
pkgs=()
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  out=$t/classes
  if [[ $aar == */test/* ]]; then
    [[ -e $t/aar/main/$name.aar ]] && continue
    out=$t/test-classes
  fi
  d=$t/aar/x/$name
  if [[ ! -d $d ]]; then
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [[ -f $j ]] && (cd "$out" && jar xf "$j")
    done
    rm -rf "$out/META-INF"
    # aapt v1 does not know the <id name="x"/> shorthand of newer AARs.
    if [[ -d $d/res ]]; then
      find "$d/res" -name '*.xml' -path '*values*' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
  if [[ $out == "$t/classes" && -d $d/res && -n $(ls -A "$d/res") ]]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done

# androidx.core uses android:lStar (API 31), which API 29's framework-res lacks: a tiny extra
# "android" package declares it under its API 35 id.
ext=$t/aapt-ext
if [[ ! -f $ext/ext.apk ]]; then
  mkdir -p "$ext/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$ext/AndroidManifest.xml"
  cat > "$ext/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  aapt package -f -x -M "$ext/AndroidManifest.xml" -S "$ext/res" -I "$fw" -F "$ext/ext.apk"
fi

extra=$(IFS=:; echo "${pkgs[*]}")
rc=0
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$fw" -I "$ext/ext.apk" \
  -S src/main/res "${res[@]}" --extra-packages "$extra" \
  -J "$t/generated-sources/aapt" -F "$t/resources.ap_" > "$t/aapt.log" 2>&1 || rc=$?
grep -v -e 'entry index(1607)' -e 'entry count inconsistent' "$t/aapt.log" || true
exit $rc
