package com.talbelia.center.model

class AgendaAreaComum
