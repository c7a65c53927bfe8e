/*
 * Converts the library module class declarations gathered by the symbol processor into
 * LibraryGlideModuleData records keyed by fully qualified name. It then drops repeated names and
 * reports them as a warning through the processor logger. The constructor rejects an empty list,
 * and parseUnique does all the work.
 */
package com.bumptech.glide.annotation.ksp

import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.symbol.KSClassDeclaration

internal class LibraryGlideModulesParser(
  private val environment: SymbolProcessorEnvironment,
  private val libraryGlideModules: List<KSClassDeclaration>
) {
  init {
    // require throws IllegalArgumentException on an empty list, so callers must check before
    // constructing.
    require(libraryGlideModules.isNotEmpty())
  }

  fun parseUnique(): List<LibraryGlideModuleData> {
    val libraryModuleDataList = libraryGlideModules.map {
      LibraryGlideModuleData(
        LibraryGlideModuleData.LibraryModuleName(it.qualifiedName!!.asString()),
        it.containingFile
      )
    }.toList()
    // associateBy keeps one entry per name, the last one seen, while the map keeps names in the
    // order they first appear.
    val libraryModuleDataByUniqueName = libraryModuleDataList.associateBy { it.libraryModuleName }
    val uniqueLibraryModuleDataList = libraryModuleDataByUniqueName.values.toList()
    // Any repeated name makes the unique list shorter than the input, so the two lists differ and
    // the warning is logged.
    if (uniqueLibraryModuleDataList != libraryModuleDataList) {
      val duplicates = libraryModuleDataList
        .groupingBy { it.libraryModuleName.name }
        .eachCount()
        .filter { it.value > 1 }
        .keys.toList()
      environment.logger.warn(
        "LibraryGlideModules %s are included more than once, keeping only one!".format(duplicates)
      )
    }
    return uniqueLibraryModuleDataList
  }
}
