/*
 * Stand-in for the outside native library lusecmodDC used by prirato.utility.DepCheck, written
 * from how the Java callers use its two answers (main/setupClass.java isValidDirectoryName,
 * gui/AuDestinationPage.java, gui/AuNodePage.java). Built by stubs/native/build.sh.
 *
 * isNetworkDriveNative(path): the drive type of the file system holding the path, in the
 * values the callers switch on: 1 no such place, 3 fixed, 4 network, 5 CD, 6 RAM disk.
 * spaceDrive(path): the free space there in KB (the callers compare it with 200000 and the
 * like), -1 when unknown; 1 would mean "enough" to the callers, so 1 KB is given as 0.
 *
 * On Linux the callers pass the first two characters of the install path as the "drive" ("/o"
 * for "/opt/x"), or "" for an absolute path, so "" is "/", and a place that does not exist yet
 * is answered for its nearest existing parent (for a relative path, at the end the working
 * directory).
 */
#include <jni.h>

#include <limits.h>
#include <string.h>
#include <sys/statfs.h>
#include <sys/statvfs.h>

#define DRIVE_NO_ROOT_DIR 1
#define DRIVE_FIXED       3
#define DRIVE_REMOTE      4
#define DRIVE_CDROM       5
#define DRIVE_RAMDISK     6

/* Copies the path into buf, shortened to its nearest existing parent; -1 for none. */
static int existing_path(JNIEnv *env, jstring jpath, char *buf, size_t len)
{
    const char *s;
    struct statfs st;

    if (jpath == NULL || (s = (*env)->GetStringUTFChars(env, jpath, NULL)) == NULL)
        return -1;
    strncpy(buf, s[0] == '\0' ? "/" : s, len - 1);
    buf[len - 1] = '\0';
    (*env)->ReleaseStringUTFChars(env, jpath, s);
    while (statfs(buf, &st) != 0) {
        char *slash = strrchr(buf, '/');
        if (slash == buf)
            buf[1] = '\0';
        else if (slash != NULL)
            *slash = '\0';
        else if (strcmp(buf, ".") != 0)
            strcpy(buf, ".");
        else
            return -1;
    }
    return 0;
}

JNIEXPORT jint JNICALL
Java_prirato_utility_DepCheck_isNetworkDriveNative(JNIEnv *env, jobject self, jstring jpath)
{
    char path[PATH_MAX];
    struct statfs st;

    if (existing_path(env, jpath, path, sizeof path) != 0 || statfs(path, &st) != 0)
        return DRIVE_NO_ROOT_DIR;
    switch ((unsigned long) st.f_type) {
    case 0x6969:      /* NFS */
    case 0xff534d42:  /* CIFS */
    case 0xfe534d42:  /* SMB2 */
    case 0x517b:      /* SMB */
    case 0x5346414f:  /* AFS */
    case 0x00c36400:  /* Ceph */
        return DRIVE_REMOTE;
    case 0x9660:      /* iso9660 */
    case 0x15013346:  /* UDF */
        return DRIVE_CDROM;
    case 0x01021994:  /* tmpfs */
    case 0x858458f6:  /* ramfs */
        return DRIVE_RAMDISK;
    default:
        return DRIVE_FIXED;
    }
}

JNIEXPORT jint JNICALL
Java_prirato_utility_DepCheck_spaceDrive(JNIEnv *env, jobject self, jstring jpath)
{
    char path[PATH_MAX];
    struct statvfs st;
    unsigned long long kb;

    if (existing_path(env, jpath, path, sizeof path) != 0 || statvfs(path, &st) != 0)
        return -1;
    kb = (unsigned long long) st.f_bavail * st.f_frsize / 1024;
    if (kb > INT_MAX)
        return INT_MAX;
    return kb == 1 ? 0 : (jint) kb;
}
