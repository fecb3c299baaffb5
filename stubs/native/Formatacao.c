/* Stand-in for the native library Formatacao (Formatacao.dll / libFormatacao.so) behind
   br.gov.rs.tce.mci.visao.util.Formatacao.format(), which formatted a removable disk. These
   machines have no such disk, so it formats nothing and says so. Built by pom.xml into
   target/native/libFormatacao.so. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_br_gov_rs_tce_mci_visao_util_Formatacao_format(JNIEnv *env, jclass cls)
{
    printf("Formatacao: nenhuma unidade removivel; nada foi formatado.\n");
    fflush(stdout);
}
