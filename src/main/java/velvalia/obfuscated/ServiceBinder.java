/*
 * Keeps a reference to its MultiMeetingService; create() installs it as the CallController's
 * listener.
 */
package velvalia.obfuscated;

final class ServiceBinder implements CallListener {

    final MultiMeetingService service;

    ServiceBinder(MultiMeetingService meetingService) {
        super();
        service = meetingService;
    }

}
