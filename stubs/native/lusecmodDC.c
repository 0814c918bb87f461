/* Stand-in for the outside native library lusecmodDC used by prirato.utility.DepCheck. */
/*
 * The real library is not available, so this is a Linux replacement written only from how the
 * Java callers use the two results. Build it with stubs/native/build.sh.
 *
 * isNetworkDriveNative(path) -> drive type, with the meanings the callers give the values
 * (main/setupClass.java isValidDirectoryName, gui/AuNodePage.java):
 *   1 DRIVE_NO_ROOT_DIR  null, relative, or unreadable/unreachable path ("bad path")
 *   2 DRIVE_REMOVABLE    block device whose sysfs "removable" flag is 1 (USB stick, ...)
 *   3 DRIVE_FIX          any other local file system (ext4, xfs, btrfs, overlay, ...)
 *   4 DRIVE_REMOTE       NFS, CIFS/SMB, AFS, Coda, Ceph, Lustre, 9p over tcp, FUSE sshfs ...
 *   5 DRIVE_CDROM        iso9660 / udf
 *   6 DRIVE_RAMDISK      tmpfs / ramfs
 *   (0 DRIVE_UNKNOWN is never returned: the callers reject it without any message.)
 *
 * spaceDrive(path) -> free space in KB (1024 bytes) on the file system holding the path:
 * statvfs f_bavail * f_frsize / 1024, capped at INT_MAX. The callers compare it with
 * requirements such as 200000 and 250000 + component sizes (10000..285000), i.e. KB.
 * -1 means "unknown" (the callers fail on it). 1 means "enough space" to the callers, so a
 * real free space of exactly 1 KB is reported as 0.
 *
 * On Linux the callers pass a two-character "drive" cut from the install path ("/o" for
 * "/opt/x"), or "" for the drive (OSDepCode: an empty drive means the path is absolute).
 * So "" is read as "/", and a path that does not exist (yet) is answered for its nearest
 * existing parent.
 */
#include <jni.h>

#include <errno.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/statfs.h>
#include <sys/statvfs.h>
#include <sys/sysmacros.h>
#include <unistd.h>

#define DRIVE_NO_ROOT_DIR 1
#define DRIVE_REMOVABLE   2
#define DRIVE_FIXED       3
#define DRIVE_REMOTE      4
#define DRIVE_CDROM       5
#define DRIVE_RAMDISK     6

/* statfs f_type values (linux/magic.h and the file systems' own sources). */
#define M_NFS      0x6969UL
#define M_SMB      0x517BUL
#define M_CIFS     0xFF534D42UL
#define M_SMB2     0xFE534D42UL
#define M_AFS      0x5346414FUL
#define M_KAFS     0x6B414653UL
#define M_CODA     0x73757245UL
#define M_NCP      0x564CUL
#define M_CEPH     0x00C36400UL
#define M_LUSTRE   0x0BD00BD0UL
#define M_GPFS     0x47504653UL
#define M_ORANGEFS 0x20030528UL
#define M_BEEGFS   0x19830326UL
#define M_V9FS     0x01021997UL
#define M_FUSE     0x65735546UL
#define M_ISOFS    0x9660UL
#define M_UDF      0x15013346UL
#define M_TMPFS    0x01021994UL
#define M_RAMFS    0x858458F6UL

/* FUSE subtypes (mountinfo "fuse.<name>") that reach their data over the network. */
static const char *const fuse_remote[] = {
    "sshfs", "s3fs", "rclone", "curlftpfs", "davfs", "davfs2", "gvfsd-fuse", "glusterfs",
    "ceph-fuse", "cephfs", "goofys", "gcsfuse", "blobfuse", "blobfuse2", "mountpoint-s3",
    "juicefs", "mfs", "lizardfs", "smbnetfs", "fusesmb", "afpfs", "httpfs2", "wdfs",
    "ftpfs", "sftpfs", "ipfs", NULL
};

/*
 * Copies the Java string into buf as an absolute path ("" becomes "/"), then shortens it to
 * its nearest existing parent. Returns 0 and fills *st, or -1 for a null/relative/bad path.
 */
static int existing_path(JNIEnv *env, jstring jpath, char *buf, size_t len, struct stat *st)
{
    const char *s;
    size_t n;

    if (jpath == NULL)
        return -1;
    s = (*env)->GetStringUTFChars(env, jpath, NULL);
    if (s == NULL)
        return -1;
    if (s[0] == '\0')
        snprintf(buf, len, "/");
    else
        snprintf(buf, len, "%s", s);
    n = strlen(s);
    (*env)->ReleaseStringUTFChars(env, jpath, s);
    if (n >= len || buf[0] != '/')
        return -1;

    for (;;) {
        char *slash;

        if (stat(buf, st) == 0)
            return 0;
        if ((errno != ENOENT && errno != ENOTDIR) || strcmp(buf, "/") == 0)
            return -1;
        /* drop trailing slashes, then the last component */
        n = strlen(buf);
        while (n > 1 && buf[n - 1] == '/')
            buf[--n] = '\0';
        slash = strrchr(buf, '/');
        if (slash == buf)
            buf[1] = '\0';
        else
            *slash = '\0';
    }
}

/* Finds the mountinfo line for device dev. Copies its fs type and super options. */
static int mount_info(dev_t dev, char *type, size_t tlen, char *opts, size_t olen)
{
    FILE *f = fopen("/proc/self/mountinfo", "r");
    char line[4096];
    int found = 0;

    if (f == NULL)
        return 0;
    while (!found && fgets(line, sizeof line, f) != NULL) {
        unsigned int maj, min;
        char *sep, t[256], src[1024], o[2048];

        if (sscanf(line, "%*s %*s %u:%u", &maj, &min) != 2 || makedev(maj, min) != dev)
            continue;
        sep = strstr(line, " - ");
        if (sep == NULL)
            continue;
        o[0] = '\0';
        if (sscanf(sep + 3, "%255s %1023s %2047s", t, src, o) < 2)
            continue;
        snprintf(type, tlen, "%s", t);
        snprintf(opts, olen, "%s", o);
        found = 1;
    }
    fclose(f);
    return found;
}

static int has_option(const char *opts, const char *opt)
{
    size_t n = strlen(opt);
    const char *p = opts;

    while ((p = strstr(p, opt)) != NULL) {
        if ((p == opts || p[-1] == ',') && (p[n] == ',' || p[n] == '\0'))
            return 1;
        p += n;
    }
    return 0;
}

/* 1 when the block device behind dev (or the disk of that partition) is marked removable. */
static int is_removable(dev_t dev)
{
    char link[64], dir[PATH_MAX], file[PATH_MAX + 32];
    FILE *f;
    int c = '0';

    snprintf(link, sizeof link, "/sys/dev/block/%u:%u", major(dev), minor(dev));
    if (realpath(link, dir) == NULL)
        return 0;
    snprintf(file, sizeof file, "%s/partition", dir);
    if (access(file, F_OK) == 0)
        snprintf(file, sizeof file, "%s/../removable", dir);
    else
        snprintf(file, sizeof file, "%s/removable", dir);
    f = fopen(file, "r");
    if (f == NULL)
        return 0;
    c = fgetc(f);
    fclose(f);
    return c == '1';
}

JNIEXPORT jint JNICALL
Java_prirato_utility_DepCheck_isNetworkDriveNative(JNIEnv *env, jobject self, jstring jpath)
{
    char path[PATH_MAX], type[256], opts[2048];
    struct stat st;
    struct statfs fs;
    unsigned long magic;
    int i;

    (void)self;
    if (existing_path(env, jpath, path, sizeof path, &st) != 0)
        return DRIVE_NO_ROOT_DIR;
    if (statfs(path, &fs) != 0)
        return DRIVE_NO_ROOT_DIR;

    magic = (unsigned long)(unsigned int)fs.f_type;
    switch (magic) {
    case M_NFS: case M_SMB: case M_CIFS: case M_SMB2: case M_AFS: case M_KAFS:
    case M_CODA: case M_NCP: case M_CEPH: case M_LUSTRE: case M_GPFS: case M_ORANGEFS:
    case M_BEEGFS:
        return DRIVE_REMOTE;
    case M_ISOFS: case M_UDF:
        return DRIVE_CDROM;
    case M_TMPFS: case M_RAMFS:
        return DRIVE_RAMDISK;
    case M_V9FS:
        /* 9p is a host share in VMs/WSL (local); over tcp or rdma it is a network mount. */
        if (mount_info(st.st_dev, type, sizeof type, opts, sizeof opts)
                && (has_option(opts, "trans=tcp") || has_option(opts, "trans=rdma")))
            return DRIVE_REMOTE;
        return DRIVE_FIXED;
    case M_FUSE:
        if (mount_info(st.st_dev, type, sizeof type, opts, sizeof opts)
                && strncmp(type, "fuse.", 5) == 0)
            for (i = 0; fuse_remote[i] != NULL; i++)
                if (strcmp(type + 5, fuse_remote[i]) == 0)
                    return DRIVE_REMOTE;
        return DRIVE_FIXED;
    default:
        break;
    }
    if (is_removable(st.st_dev))
        return DRIVE_REMOVABLE;
    return DRIVE_FIXED;
}

JNIEXPORT jint JNICALL
Java_prirato_utility_DepCheck_spaceDrive(JNIEnv *env, jobject self, jstring jpath)
{
    char path[PATH_MAX];
    struct stat st;
    struct statvfs vfs;
    unsigned long long kb;

    (void)self;
    if (existing_path(env, jpath, path, sizeof path, &st) != 0)
        return -1;
    if (statvfs(path, &vfs) != 0)
        return -1;
    kb = (unsigned long long)vfs.f_bavail * vfs.f_frsize / 1024ULL;
    if (kb > INT_MAX)
        return INT_MAX;
    if (kb == 1)
        return 0; /* 1 would read as "enough space" */
    return (jint)kb;
}
