/*
 * Holds one chapter's numeric id, display name and question file name, and builds the fixed
 * chapter list. getChapters creates a new list on each call with sixty entries whose ids run from
 * 1 to 60 in list order, so an entry's id is its index plus one. The order matters to
 * ChapterAdapter, which numbers rows by position and lets the first three positions open without
 * the subscription check.
 */
package app.mcq.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain mutable record; ChapterAdapter reads all three fields directly.
 */
public class ChapterInfo {
    /**
     * Sent by ChapterAdapter as the category_id navigation argument.
     */
    public int id;
    /**
     * Shown in the list, matched case-insensitively by the filter, and sent as category_name.
     */
    public String name;
    /**
     * Sent as mcq_chapter_file_name; every entry here names a .json file.
     */
    public String fileName;

    public ChapterInfo(int id, String name, String fileName) {
        this.id = id;
        this.name = name;
        this.fileName = fileName;
    }

    /**
     * A fresh ArrayList is built on every call, so ChapterAdapter can clear and refill the list it
     * is given without changing what later calls return.
     */
    public static List<ChapterInfo> getChapters() {
        List<ChapterInfo> chapters = new ArrayList<>();

        //Chapter 1 -> Introduction
        chapters.add(new ChapterInfo(1, "Introduction", "introduction.json"));

        // Ids are typed by hand; in this list each is one more than its index and none repeats.
        chapters.add(new ChapterInfo(2, "Networking Basics", "networking_basics.json"));
        chapters.add(new ChapterInfo(3, "Network Models", "network_models.json"));
        chapters.add(new ChapterInfo(4, "Data & Signals", "data_and_signals.json"));
        chapters.add(new ChapterInfo(5, "Digital Transmission", "digital_transmission.json"));
        chapters.add(new ChapterInfo(6, "Analog Transmission", "analog_transmission.json"));
        chapters.add(new ChapterInfo(7, "Internet Protocol", "internet_protocol.json"));
        // Filtering by tcp matches this entry, then UDP, TCP & SCTP, then TCP/IP Protocol Suite,
        // because the filter keeps list order.
        chapters.add(new ChapterInfo(8, "TCP/IP", "tcp_ip.json"));
        chapters.add(new ChapterInfo(9, "UDP, TCP & SCTP", "udp_tcp_n_sctp.json"));
        chapters.add(new ChapterInfo(10, "IPv6", "ipv6.json"));
        chapters.add(new ChapterInfo(11, "OSI Model", "osi_model.json"));
        chapters.add(new ChapterInfo(12, "Transport Layer", "transport_layer.json"));
        chapters.add(new ChapterInfo(13, "Application Layer", "application_layer.json"));
        chapters.add(new ChapterInfo(14, "Network Layer", "network_layer.json"));
        // Names may hold characters such as & and /, and these reach the filter and the
        // highlighter unchanged.
        chapters.add(new ChapterInfo(15, "P2P Protocol & Error Detection", "p2p_protocol_n_error_detection.json"));
        chapters.add(new ChapterInfo(16, "Data Link Control", "data_link_control.json"));
        chapters.add(new ChapterInfo(17, "Security & Physical Layer", "security_n_physical_layer.json"));
        chapters.add(new ChapterInfo(18, "Frame Relay", "frame_relay.json"));
        chapters.add(new ChapterInfo(19, "TCP/IP Protocol Suite", "tcp_ip_protocol_suite.json"));
        chapters.add(new ChapterInfo(20, "Multiplexing & Spreading", "multiplexing_and_spreading.json"));
        chapters.add(new ChapterInfo(21, "Transmission Media", "transmission_media.json"));
        chapters.add(new ChapterInfo(22, "Switching", "switching.json"));
        chapters.add(new ChapterInfo(23, "Telephone & Cable Networks", "telephone_and_cable_networks.json"));
        chapters.add(new ChapterInfo(24, "Error Detection & Correction", "error_detection_and_correction.json"));
        chapters.add(new ChapterInfo(25, "Multiple Access", "multiple_access.json"));
        chapters.add(new ChapterInfo(26, "Wired LANs: Ethernet", "wired_lans_ethernet.json"));
        chapters.add(new ChapterInfo(27, "Wireless LANs", "wireless_lans.json"));
        chapters.add(new ChapterInfo(28, "Connecting LANs & Virtual LANs", "connecting_lans_and_virtual_lans.json"));
        chapters.add(new ChapterInfo(29, "Cellular Telephone & Satellite Networks", "cellular_telephone_n_satellite_networks.json"));
        chapters.add(new ChapterInfo(30, "SONET/SDH", "sonet_sdh.json"));
        chapters.add(new ChapterInfo(31, "Virtual-Circuit Networks", "virtual_circuit_networks.json"));
        chapters.add(new ChapterInfo(32, "Logical Addressing", "logical_addressing.json"));
        chapters.add(new ChapterInfo(33, "Address Mapping & Multicasting", "address_mapping_n_multicasting.json"));
        chapters.add(new ChapterInfo(34, "Delivery, Forwarding & Routing", "delivery_forwarding_n_routing.json"));
        chapters.add(new ChapterInfo(35, "Congestion Control", "congestion_control.json"));
        chapters.add(new ChapterInfo(36, "Domain Name System", "domain_name_system.json"));
        chapters.add(new ChapterInfo(37, "Remote Logging & FTP", "remote_logging_n_ftp.json"));
        chapters.add(new ChapterInfo(38, "WWW & HTTP", "www_and_http.json"));
        chapters.add(new ChapterInfo(39, "Network Management: SNMP", "network_management_snmp.json"));
        chapters.add(new ChapterInfo(40, "Cryptography", "cryptography.json"));
        chapters.add(new ChapterInfo(41, "Network Security", "network_security.json"));
        chapters.add(new ChapterInfo(42, "Internet Security: IPSec, Firewalls", "internet_security_ipsec_firewalls.json"));
        chapters.add(new ChapterInfo(43, "IOS & Security Device Manager", "ios_n_security_device_manager.json"));
        chapters.add(new ChapterInfo(44, "IP Routing", "ip_routing.json"));
        chapters.add(new ChapterInfo(45, "Spanning Tree Protocol", "spanning_tree_protocol.json"));
        // Names overlap: the query security matches five entries, Security & Physical Layer,
        // Network Security, Internet Security: IPSec, Firewalls, IOS & Security Device Manager and
        // this one.
        chapters.add(new ChapterInfo(46, "Security", "security.json"));
        chapters.add(new ChapterInfo(47, "Wireless Technologies", "wireless_technologies.json"));
        chapters.add(new ChapterInfo(48, "Wide Area Networks", "wide_area_networks.json"));
        chapters.add(new ChapterInfo(49, "Internetworking", "internetworking.json"));
        chapters.add(new ChapterInfo(50, "Subnetting", "subnetting.json"));
        chapters.add(new ChapterInfo(51, "Virtual LANs", "virtual_lans.json"));
        chapters.add(new ChapterInfo(52, "Network Address Translation", "network_address_translation.json"));
        // The query miscellaneous matches this entry and the four Part entries that follow, five
        // rows in total.
        chapters.add(new ChapterInfo(53, "Miscellaneous", "miscellaneous.json"));
        chapters.add(new ChapterInfo(54, "Computer Networks Basics", "computer_networks_basics.json"));
        chapters.add(new ChapterInfo(55, "Networking", "networking.json"));
        chapters.add(new ChapterInfo(56, "Electronic Mail & File Transfer", "electronic_mail_n_file_transfer.json"));
        // The names number the parts with Roman numerals, while the file names use set1 to set4.
        chapters.add(new ChapterInfo(57, "Miscellaneous MCQs Part-I", "miscellaneous_mcqs_set1.json"));
        chapters.add(new ChapterInfo(58, "Miscellaneous MCQs Part-II", "miscellaneous_mcqs_set2.json"));
        chapters.add(new ChapterInfo(59, "Miscellaneous MCQs Part-III", "miscellaneous_mcqs_set3.json"));
        // Last entry, making sixty in total; a new chapter needs its own id, name and file name
        // here.
        chapters.add(new ChapterInfo(60, "Miscellaneous MCQs Part-IV", "miscellaneous_mcqs_set4.json"));

        // The caller owns the returned list.
        return chapters;
    }
}
