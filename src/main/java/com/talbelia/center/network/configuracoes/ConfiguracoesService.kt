package com.talbelia.center.network.configuracoes

interface ConfiguracoesService
