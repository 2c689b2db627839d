#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs fetched into target/aar, links the
# app's and the libraries' resources with Debian's aapt2 into target/resources.ap_, writes an R
# class for each library package (its own symbols, with the linked ids), unpacks the AARs' classes
# into target/classes (test-only ones into target/test-classes) and writes Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
AAPT2=${AAPT2:-/usr/lib/android-sdk/build-tools/debian/aapt2}
FRAMEWORK=${FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
T=$PWD/target
# packages whose R class is kept by hand in src/main/java
KEPT_R=" androidx.cardview com.tellatra.MyRewards "

rm -rf "$T/aar-x" "$T/res-c" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/res-c" "$T/generated-sources/r" "$T/classes" "$T/test-classes" "$T/tmp" "$T/assets"

libs=() material=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  unzip -q -o "$aar" -d "$dir"
  dest="$T/classes"
  case "$name" in monitor-*|espresso-idling-resource-*) dest="$T/test-classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    "$AAPT2" compile --dir "$dir/res" -o "$T/res-c/$name.zip"
    case "$name" in material-*) material+=(-R "$T/res-c/$name.zip") ;; *) libs+=(-R "$T/res-c/$name.zip") ;; esac
  fi
done

"$AAPT2" compile --dir src/main/res -o "$T/res-c/app.zip"
"$AAPT2" link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${libs[@]}" "${material[@]}" -R "$T/res-c/app.zip" \
  --output-text-symbols "$T/R.txt"

# One R.java per library package: the symbols of that AAR's R.txt, valued from the linked R.txt.
for dir in "$T"/aar-x/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  case "$KEPT_R" in *" $pkg "*) continue ;; esac
  out="$T/generated-sources/r/${pkg//.//}"
  mkdir -p "$out"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; $1 = $2 = $3 = ""; linked[key] = substr($0, 4); next }
    ($2 " " $3) in linked {
      type = $2
      if (!(type in body)) order[n++] = type
      jtype = ($1 == "int[]") ? "int[]" : "int"
      body[type] = body[type] "    public static final " jtype " " $3 " = " linked[$2 " " $3] ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 0; i < n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
    }' "$T/R.txt" "$dir/R.txt" > "$out/R.java"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.tellatra.MyRewards
EOF
