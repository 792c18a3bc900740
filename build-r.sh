#!/usr/bin/env bash
# Links src/main/res with every unpacked AAR's resources (Debian's aapt) and writes R for the app,
# the project's own R packages and each library package into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")"
gen=${R_GEN:-target/generated-sources/r}
rm -rf "$gen"; mkdir -p "$gen"
res=(-S src/main/res)
pkgs=(app app.base app.base.core app.chat.core com.common.randomchat)
for d in target/aar/*/; do
  # lifecycle-runtime's values use <id name=.../>, which aapt 1 rejects (its id is declared in src/main/res)
  [[ "$d" == *lifecycle-runtime* ]] && continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -F "${R_APK:-target/resources.ap_}"
