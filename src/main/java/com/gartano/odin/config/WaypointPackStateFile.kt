/*
 * Reconciles saved pack choices with the pack IDs that exist now, returning a new state.
 */
package com.gartano.odin.config

fun WaypointPackState.normalized(availablePackIds: List<String>): WaypointPackState {
    // With no packs available, the default state is returned.
    if (availablePackIds.isEmpty()) return WaypointPackState()

    val cleanedSelected = selectedPackIds
        .map { it.trim() }
        .filter { it.isNotBlank() && it in availablePackIds }
        .distinct()
        .toMutableList()

    // Edit pack falls back to the first kept selection, then the first available ID.
    val effectiveEditPack = editPackId.takeIf { it in availablePackIds }
        ?: cleanedSelected.firstOrNull()
        ?: availablePackIds.first()

    if (cleanedSelected.isEmpty()) cleanedSelected.add(effectiveEditPack)
    // Guarantees the edit pack is always selected.
    if (effectiveEditPack !in cleanedSelected) cleanedSelected.add(effectiveEditPack)

    return WaypointPackState(selectedPackIds = cleanedSelected, editPackId = effectiveEditPack)
}
