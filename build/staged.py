#!/usr/bin/env python3
"""Recomputes build/staged-out.txt: leaves out of the build the files under src/main/java that don't compile
yet, by compiling with kotlinc and javac and leaving out each failing file until both pass.

    mvn -B -q compile          # once: the class path, R.java and the unshaded Android Extensions plugin
    python3 build/staged.py    # from the repository root; --keep starts from the current list

It compiles src/main/java with stubs/sdk and the generated R, as build/app does (kapt aside: run
`mvn -B test` after it). Work files go to target/staged under the repository root."""
import os, re, shutil, subprocess, sys

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
APP = ROOT + '/build/app/target'
SRC, LIST, WORK = ROOT + '/src/main/java', ROOT + '/build/staged-out.txt', ROOT + '/target/staged'
M2 = os.path.expanduser('~/.m2/repository')
KOTLINC = [M2 + '/org/jetbrains/' + p for p in (
    'kotlin/kotlin-compiler/1.7.22/kotlin-compiler-1.7.22.jar', 'kotlin/kotlin-stdlib/1.7.22/kotlin-stdlib-1.7.22.jar',
    'kotlin/kotlin-script-runtime/1.7.22/kotlin-script-runtime-1.7.22.jar',
    'kotlin/kotlin-reflect/1.7.22/kotlin-reflect-1.7.22.jar',
    'intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar', 'annotations/13.0/annotations-13.0.jar')]
CP = open(APP + '/compile-classpath.txt').read().strip()
EXTRA = [d for d in (ROOT + '/stubs/sdk', APP + '/generated-sources/r') if os.path.isdir(d)]
# what kapt generated in the last `mvn compile` beyond the checked-in classes (DaggerAppComponent, the
# binding modules' subcomponents): RiderApp needs DaggerAppComponent; left out again if it no longer compiles
KAPT = APP + '/generated-sources/kapt/compile'
use_kapt = os.path.isdir(KAPT)
header = [l for l in open(LIST) if l.startswith('#')]


def read_list():
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')]


def write_list(files):
    with open(LIST, 'w') as f:
        f.writelines(header + [x + '\n' for x in sorted(set(files))])


def fail(log, why):
    print(log[-4000:])
    sys.exit(why)


if '--keep' not in sys.argv:
    write_list([])
os.makedirs(WORK, exist_ok=True)
src, kout, jout = WORK + '/src', WORK + '/kotlin-classes', WORK + '/java-classes'
while True:
    extra = EXTRA + ([KAPT] if use_kapt else [])
    left_out = read_list()
    shutil.rmtree(src, ignore_errors=True)
    shutil.copytree(SRC, src)
    for x in left_out:
        if os.path.exists(os.path.join(src, x)):
            os.remove(os.path.join(src, x))
    shutil.rmtree(kout, ignore_errors=True)
    k = subprocess.run(['java', '-Xmx5g', '-cp', ':'.join(KOTLINC), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-no-stdlib', '-no-reflect', '-jvm-target', '1.8', '-module-name', 'rider_release',
                        '-Xskip-metadata-version-check', '-Xnullability-annotations=@android.annotation:warn',
                        '-Xplugin=' + APP + '/kotlin-plugins/kotlin-android-extensions.jar',
                        '-P', 'plugin:org.jetbrains.kotlin.android:package=com.cynenix.rider',
                        '-P', 'plugin:org.jetbrains.kotlin.android:variant=main;' + ROOT + '/src/main/res',
                        '-cp', CP, '-d', kout, src] + extra, capture_output=True, text=True)
    log = k.stdout + k.stderr
    if use_kapt and re.search(r'generated-sources/kapt/compile/\S+?:\d+:\d+: error', log):
        use_kapt = False
        continue
    if re.search(r'stubs/sdk/\S+?\.kt:\d+:\d+: error', log):
        fail(log, 'stubs/sdk does not compile')
    bad = set(re.findall(r'target/staged/src/(\S+?\.kt):\d+:\d+: error', log))
    if k.returncode and not bad:
        fail(log, 'kotlinc failed without a file to blame')
    if bad:
        print('kotlinc leaves out', len(bad))
        write_list(left_out + list(bad))
        continue
    javas = [os.path.join(dp, f) for d in [src] + extra for dp, _, fs in os.walk(d) for f in fs if f.endswith('.java')]
    with open(WORK + '/javas.txt', 'w') as f:
        f.write('\n'.join(javas))
    shutil.rmtree(jout, ignore_errors=True)
    j = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '--release', '8', '-encoding', 'UTF-8',
                        '-d', jout, '-cp', CP + ':' + kout, '@' + WORK + '/javas.txt'], capture_output=True, text=True)
    if re.search(r'stubs/sdk/\S+?\.java:\d+: error', j.stderr):
        fail(j.stderr, 'stubs/sdk does not compile')
    if use_kapt and re.search(r'generated-sources/kapt/compile/\S+?\.java:\d+: error', j.stderr):
        use_kapt = False
        continue
    bad = set(re.findall(r'target/staged/src/(\S+?\.java):\d+: error', j.stderr))
    if j.returncode and not bad:
        fail(j.stderr, 'javac failed without a file to blame')
    if not bad:
        break
    print('javac leaves out', len(bad))
    write_list(left_out + list(bad))
print('staged out:', len(read_list()), 'files')
