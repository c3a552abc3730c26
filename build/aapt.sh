#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, packages src/main/res with their res into
# target/app.ap_ with Debian's aapt, generates the library R classes and writes the classpath and
# Robolectric's test_config.properties. Called by maven-antrun-plugin (see pom.xml).
set -euo pipefail
base="$1"
target="${2:-$base/target}"
out="$target/aapt"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out" "$target/generated-sources/aapt"
mkdir -p "$out/gen" "$out/aar" "$out/ids/values" "$out/config/com/android/tools" "$target/generated-sources/aapt"

classpath=""
resargs=()
packages=""
ids=""
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && classpath="$classpath:$jar"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 knows neither <id name=""/> nor a format on an android: attribute in a styleable.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        resargs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages="$packages:$pkg"
        ids="$ids$(awk '$1 == "int" && $2 == "id" { print $3 }' "$dir/R.txt")"$'\n'
    fi
done

# Library layouts refer to ids ahead of their definition, so every library id is declared first.
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    printf '%s\n' "$ids" | sort -u | awk 'NF { printf "    <item type=\"id\" name=\"%s\"/>\n", $1 }'
    echo '</resources>'
} > "$out/ids/values/ids.xml"

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" -S "$out/ids" "${resargs[@]}" \
    --extra-packages "${packages#:}" \
    -I "$framework" \
    -F "$target/app.ap_" -J "$out/gen" \
    --min-sdk-version 21 --target-sdk-version 29 > "$out/aapt.log"

# The app's R.java is committed: every resource both define must keep the id it gives
# (src/main/res/values/public.xml pins them; build/public.py rewrites that file).
ids_of() {
    awk '/class [a-z]+ *\{/ { match($0, /class [a-z]+/); t = substr($0, RSTART + 6, RLENGTH - 6) }
         /static final int [A-Za-z0-9_]+ *= *0x/ { gsub(/[=;]/, " "); for (i = 1; i <= NF; i++) if ($i == "int") print t "/" $(i + 1), $(i + 2) }' "$1"
}
mismatch=$(awk 'NR == FNR { want[$1] = $2; next } ($1 in want) && want[$1] != $2 { print $1 ": R.java " want[$1] ", aapt " $2 }' \
    <(ids_of "$base/src/main/java/com/cymero/app/R.java") <(ids_of "$out/gen/com/cymero/app/R.java"))
if [ -n "$mismatch" ]; then
    echo "Resource ids differ from the committed R.java (run build/public.py):" >&2
    echo "$mismatch" >&2
    exit 1
fi
# Only the library R classes are compiled from here.
rm -f "$out/gen/com/cymero/app/R.java"
cp -r "$out/gen/." "$target/generated-sources/aapt/"

cat > "$out/config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.cymero.app
EOF
echo "aar.classpath=${classpath#:}" > "$out/build.properties"
echo "aar.surefire=$(echo "${classpath#:}:$out/config" | tr ':' ',')" >> "$out/build.properties"
