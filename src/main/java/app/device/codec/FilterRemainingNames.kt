package app.device.codec

// The filter cartridge state under the name the wizard's filter card reads it by.
typealias j0_2 = FilterRemaining
