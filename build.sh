# Builds the app with Capacitor's sources and launches it under Robolectric in its test.
set -e
npm ci
java -jar /usr/share/java/ivy.jar -types jar aar bundle -retrieve 'lib/[artifact]-[revision].[ext]'
C=node_modules/@capacitor/android/capacitor/src/main
for a in lib/*.aar;do d=${a%.aar};unzip -qo $a -d $d;cp $d/classes.jar $a.jar;P=$P:`grep -oP 'package="\K[^"]+' $d/AndroidManifest.xml`
[ -d $d/res ]&&aapt2 compile --dir $d/res -o $d.zip&&R="$R -R $d.zip";done
aapt2 compile --dir $C/res -o lib/c.zip
aapt2 compile --dir src/main/res -o lib/a.zip
awk '/class/{t=$5}/=/{if(t=="style")gsub("_",".",$4);printf"online.mivarix.mobile:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/online/mivarix/mobile/R.java>lib/ids
aapt2 link -I lib/android-all-*.jar -o lib/a.apk --manifest src/main/AndroidManifest.xml $R -R lib/c.zip -R lib/a.zip --auto-add-overlay -A src/main/assets -A $C/assets --java lib/g --custom-package com.getcapacitor.android --extra-packages ${P#:} --stable-ids lib/ids --version-name 1
cp='lib/*':lib/t:src/test/resources
javac -d lib/t -cp $cp `find src/*/java $C/java lib/g -name *.java`
java -cp $cp org.junit.runner.JUnitCore online.mivarix.mobile.MainActivityTest
