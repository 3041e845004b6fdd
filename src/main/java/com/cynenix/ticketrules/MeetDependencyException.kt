package com.cynenix.ticketrules

import com.cynenix.ticketrules.model.Dependency

/**
 * Some dependencies in force are not met by the tickets held; [invalidMessageSlug] lists those
 * dependencies, each with the phrase key to show.
 */
class MeetDependencyException(val invalidMessageSlug: List<Dependency>) :
    Exception("Dependencies not met: ${invalidMessageSlug.joinToString { it.name }}")
