#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (their classes into target/classes, test-only ones into
# target/test-classes) and runs Debian's aapt over the app's res and theirs: R.java for the app and
# each library package, and the resource apk that Robolectric loads.
set -euo pipefail
target=$1; apk=$2
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/aars" "$target/generated-sources/r" "$target/tmp"
res=(); pkgs=()
unpack() { # aar, classes folder
    local aar=$1 out=$2 dir="$target/aars/$(basename "$1" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*' '*/R.class' '*/R$*.class' '*/BuildConfig.class' >/dev/null 2>&1
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}
compile=$(cat "$target/aars-compile.txt" 2>/dev/null || true)
for aar in ${compile//:/ }; do unpack "$aar" "$target/classes"; done
for aar in $(tr ':' ' ' < "$target/aars-test.txt"); do
    case ":$compile:" in *":$aar:"*) ;; *) unpack "$aar" "$target/test-classes";; esac
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res[@]}" --auto-add-overlay --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$apk"
