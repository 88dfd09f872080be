#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes beside ours, makes R (for the app and, with --extra-packages, for every AAR)
# and the resource package Robolectric loads with Debian's aapt, and builds the native stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
A=$T/aar
mkdir -p $T/classes $A/test/classes $T/generated-sources/r $T/native

unpack() { # aar, dir for its classes
  local aar=$1 dir=${1%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt here is older than the AARs: rewrites of a copy of their res make them link.
    if [ -d "$dir/res" ]; then
      cp -r "$dir/res" "$dir/res-aapt"
      find "$dir/res-aapt" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
      # android:lStar is newer than aapt's framework: a local attr keeps the field name core's R needs.
      find "$dir/res-aapt" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
      find "$dir/res-aapt" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  # the classes go in on every build (only those missing), so a class folder emptied by hand is filled again
  [ -f "$dir/classes.jar" ] && unzip -q -n "$dir/classes.jar" -d "$2"
  return 0
}
for aar in $A/*.aar; do unpack "$aar" $T/classes; done
for aar in $A/test/*.aar; do [ -f "$aar" ] || continue; unpack "$aar" $A/test/classes; done

res=(-S src/main/res)
pkgs=com.media.audiocuter
for d in $A/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res-aapt" ] && res+=(-S "$d/res-aapt")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "$pkgs"

# The native engine's stand-in, loaded from java.library.path (see stubs/native).
if ls stubs/native/*.c >/dev/null 2>&1; then
  jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  for c in stubs/native/*.c; do
    gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$T/native/lib$(basename "${c%.c}").so" "$c"
  done
fi
