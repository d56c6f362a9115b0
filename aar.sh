# Puts the classes of each AAR in target/classes and makes R and the resource package with aapt.
set -e
cd target && mkdir -p gen
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && r="$r -S $d/res"
done
aapt package -f -m --auto-add-overlay -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res $r \
  --extra-packages androidx.cardview:androidx.coordinatorlayout:androidx.core:androidx.recyclerview:com.bumptech.glide \
  -I /usr/share/android-framework-res/framework-res.apk -F res.apk
javac -d classes $(find gen -name R.java)
