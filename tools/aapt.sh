#!/usr/bin/env bash
# Makes R and the resource APK with Debian's aapt, and puts the AARs' classes on the class path.
# Called by Maven in generate-sources with the build directory as $1.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
W=$T/aapt
GEN=$T/generated-sources/r
rm -rf "$W" "$GEN"
mkdir -p "$W" "$GEN" "$T/classes" "$T/test-classes"

libres=()
libdirs=()
pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ $scope = test ] && [ -e "$T/aar/main/$name.aar" ] && continue
    d=$W/$scope/$name
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*' >/dev/null 2>&1
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*' >/dev/null 2>&1; done
    if [ $scope = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt v1 reads neither <id name=".."/> in values nor a format on android: attributes.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      libres+=(-S "$d/res")
      libdirs+=("$d/res")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && [ "$p" != com.lorvono.indianantivirus ] && pkgs+=("$p")
    fi
  done
done

# The app's res, with navigation graphs staged as xml (aapt v1 has no navigation type).
R=$W/appres
cp -r "$B/src/main/res" "$R"
if [ -d "$R/navigation" ]; then
  mkdir -p "$R/xml"
  mv "$R"/navigation/*.xml "$R/xml/"
  rmdir "$R/navigation"
fi
{ grep -rl '@navigation/' "$R" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'

# Every id named anywhere (res and code), declared up front: aapt v1 rejects a reference to an id declared later.
mkdir -p "$W/ids/values"
{ echo '<resources>'
  { grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$R" "${libdirs[@]}" | sed -E 's#@\+?id/##' || true
    grep -rhoE '\bR\.id\.[A-Za-z0-9_]+' "$B/src/main/java" | sed 's#R\.id\.##' || true; } | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$W/ids/values/ids.xml"

assets=()
[ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$R" "${libres[@]}" -S "$W/ids" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"

# R.navigation, with the values aapt gave the staged graphs under R.xml.
RJ=$GEN/com/lorvono/indianantivirus/R.java
nav=$(for f in "$B"/src/main/res/navigation/*.xml; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .xml)
  v=$(awk -v n="$n" '/public static final class xml/{x=1} x && $0 ~ "int "n"=" {sub(/.*=/,""); sub(/;.*/,""); print; exit}' "$RJ")
  echo "        public static final int $n=$v;"
done)
if [ -n "$nav" ]; then
  python3 - "$RJ" "$nav" <<'PY'
import sys
p, body = sys.argv[1], sys.argv[2]
s = open(p).read()
i = s.rstrip().rfind("}")
s = s[:i] + "    public static final class navigation {\n" + body + "\n    }\n" + s[i:]
open(p, "w").write(s)
PY
fi
