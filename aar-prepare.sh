#!/bin/sh
# Turns the AARs listed by maven-dependency-plugin (target/aar.list, target/aar-test.list:
# ':'-separated paths in declaration order) into something javac/surefire/Robolectric can use:
#   * each AAR's classes.jar (+ libs/*.jar) unpacked into target/classes (test AARs: target/test-classes)
#   * one aapt run over app res + all AAR res -> R.java (app + library packages) and target/resources.ap_
#   * com/android/tools/test_config.properties telling Robolectric where manifest and resource apk are
# usage: aar-prepare.sh <basedir> <build dir> <app package> <framework-res.apk>
set -eu
B=$1; T=$2; PKG=$3; FW=$4
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

res="-S $B/src/main/res"          # first -S wins: app, then AARs in declaration order
pkgs=""
for kind in main test; do
  list=$T/aar.list; out=$T/classes
  [ $kind = test ] && list=$T/aar-test.list && out=$T/test-classes
  [ -f "$list" ] || continue
  for aar in $(tr ':' ' ' < "$list"); do
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
    [ $kind = test ] && continue
    pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
    [ -d "$d/res" ] || continue
    # aapt (v1) does not know aapt2's <id name="..."/> tag (lifecycle 2.3, savedstate 1.1 use it)
    grep -rl '<id ' "$d"/res/values* 2>/dev/null |
      xargs -r sed -i 's#<id \(name="[^"]*"\)[^>]*>#<item type="id" \1/>#g; s#</id>##g'
    res="$res -S $d/res"
  done
done

# R.java only for library packages whose R is actually referenced (by AAR bytecode or our sources)
used=$( { for j in "$T"/aar/*/classes.jar; do unzip -p "$j"; done |
            grep -aoE '[a-z][a-z0-9_]*(/[a-z][a-z0-9_]*)*/R\$' | tr / . ;
          grep -rhoE '([a-z][a-z0-9_]*\.)+R\b' "$B/src" 2>/dev/null || true; } | sed 's/\.R[$]*$//' | sort -u)
extra=$( (printf '%s\n' $pkgs | sort -u | grep -vx "$PKG" | grep -Fx "$used"; echo stark.common.basic) | paste -sd: -)

aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -I "$FW" $res \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
PROPS
